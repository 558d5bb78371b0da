/*
 * Connects AudioFragment's annotated fields to views under a given root and sends taps on the
 * right image, the left avatar and the right text to its onClick. Each lookup is required, so a
 * layout without any of these ids fails at bind time. unbind nulls every bound field, detaches the
 * three listeners and throws if called again; the fragment's view fields then stay null until the
 * next bind.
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

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  private View maiyaTitleRightView;
  private View maiyaTitleLeftView;
  private View maiyaRightTextView;

  /**
   * There is no one-argument constructor; the caller passes the fragment's inflated root view.
   */
  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    // Views that are both fields and click targets are found once, cast to the field's type and
    // kept, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.maiya_title_right_img, "field 'maiyaTitleRight' and method 'onClick'");
    target.maiyaTitleRight = Utils.castView(view, R.id.maiya_title_right_img, "field 'maiyaTitleRight'", ImageView.class);
    maiyaTitleRightView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeft' and method 'onClick'");
    // The cast requires a RoundImageView at this id, matching the field's declared type.
    target.maiyaTitleLeft = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeft'", RoundImageView.class);
    maiyaTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    target.maiyaTitleLeftImgHeader = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img_header, "field 'maiyaTitleLeftImgHeader'", ImageView.class);
    target.audioViewpager = Utils.findRequiredViewAsType(source, R.id.audio_viewpager, "field 'audioViewpager'", ViewPager.class);
    target.audioSmartindicator = Utils.findRequiredViewAsType(source, R.id.audio_smartindicator, "field 'audioSmartindicator'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.maiya_right_text, "field 'maiya_right_text' and method 'onClick'");
    target.maiya_right_text = Utils.castView(view, R.id.maiya_right_text, "field 'maiya_right_text'", TextView.class);
    maiyaRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioFragment target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleCenter = null;
    target.maiyaTitleRight = null;
    target.maiyaTitleLeft = null;
    target.maiyaTitleBg = null;
    target.maiyaTitleLeftImgHeader = null;
    target.audioViewpager = null;
    target.audioSmartindicator = null;
    target.maiya_right_text = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    maiyaTitleRightView.setOnClickListener(null);
    maiyaTitleRightView = null;
    maiyaTitleLeftView.setOnClickListener(null);
    maiyaTitleLeftView = null;
    maiyaRightTextView.setOnClickListener(null);
    maiyaRightTextView = null;
  }
}
