/*
 * Butter Knife binding for MyAudioFragment. The constructor looks up each required view in the
 * inflated layout, casts it to the field's type and stores it on the fragment, and unbind reverses
 * that. The header image also gets a debouncing click listener that forwards to the fragment's
 * onClick, so the @OnClick there works only while this binding is alive.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;
import com.calvomex.topnews.widget.RoundImageView;

public class MyAudioFragment_ViewBinding implements Unbinder {
  private MyAudioFragment target;

  /**
   * Kept apart from the target field so that unbind can still detach the click listener after the
   * fragment's fields are nulled.
   */
  private View maiyaTitleLeftImgHeaderView;

  @UiThread
  public MyAudioFragment_ViewBinding(final MyAudioFragment target, View source) {
    this.target = target;

    View view;
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.maiyaTitleRight = Utils.findRequiredViewAsType(source, R.id.maiya_title_right_img, "field 'maiyaTitleRight'", ImageView.class);
    target.maiyaTitleLeft = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeft'", RoundImageView.class);
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    // findRequiredView throws if the layout has no view with this id; the message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img_header, "field 'maiyaTitleLeftImgHeader' and method 'onClick'");
    target.maiyaTitleLeftImgHeader = Utils.castView(view, R.id.maiya_title_left_img_header, "field 'maiyaTitleLeftImgHeader'", ImageView.class);
    maiyaTitleLeftImgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioViewpager = Utils.findRequiredViewAsType(source, R.id.audio_viewpager, "field 'audioViewpager'", ViewPager.class);
    target.audioSmartindicator = Utils.findRequiredViewAsType(source, R.id.audio_smartindicator, "field 'audioSmartindicator'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAudioFragment target = this.target;
    // target doubles as the bound flag. The first unbind nulls it, so a second call throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleCenter = null;
    target.maiyaTitleRight = null;
    target.maiyaTitleLeft = null;
    target.maiyaTitleBg = null;
    target.maiyaTitleLeftImgHeader = null;
    target.audioViewpager = null;
    target.audioSmartindicator = null;

    maiyaTitleLeftImgHeaderView.setOnClickListener(null);
    maiyaTitleLeftImgHeaderView = null;
  }
}
