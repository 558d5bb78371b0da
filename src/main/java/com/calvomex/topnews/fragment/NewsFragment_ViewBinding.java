/*
 * Looks up the fragment's title bar, pager, tab strip and tip views inside the root view, stores
 * them in the target fragment's fields, and routes taps on four of them to the fragment's single
 * onClick(View). The four clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. Two of them, maiya_title_left_img and news_more, are held only here and
 * have no field on the fragment. The constructor runs once on the UI thread after the layout
 * exists, and unbind undoes it once.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private NewsFragment target;

  private View maiyaTitleLeftImgHeaderTextView;

  private View maiyaTitleRightView;

  private View maiyaTitleLeftImgView;

  private View newsMoreView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // Each lookup fails with its description string if the id is absent from source, so every view
    // listed here must exist in the layout.
    View view;
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img_header_text, "field 'maiyaTitleLeftImgHeaderText' and method 'onClick'");
    target.maiyaTitleLeftImgHeaderText = Utils.castView(view, R.id.maiya_title_left_img_header_text, "field 'maiyaTitleLeftImgHeaderText'", TextView.class);
    maiyaTitleLeftImgHeaderTextView = view;
    // DebouncingOnClickListener filters quick repeat taps; the tapped view is passed on so onClick
    // can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maiya_title_right_img, "field 'maiyaTitleRight' and method 'onClick'");
    target.maiyaTitleRight = Utils.castView(view, R.id.maiya_title_right_img, "field 'maiyaTitleRight'", ImageView.class);
    maiyaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsViewpager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'newsViewpager'", ViewPager.class);
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    target.videoSmartindicator = Utils.findRequiredViewAsType(source, R.id.video_smartindicator, "field 'videoSmartindicator'", SmartTabLayout.class);
    target.maiyaTitleLeftImgHeader = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img_header, "field 'maiyaTitleLeftImgHeader'", ImageView.class);
    // activeTip is bound as a plain View with no cast.
    target.activeTip = Utils.findRequiredView(source, R.id.active_tip, "field 'activeTip'");
    target.activeTipLeft = Utils.findRequiredViewAsType(source, R.id.active_tip_left, "field 'activeTipLeft'", FrameLayout.class);
    target.tiLiny = Utils.findRequiredViewAsType(source, R.id.ti_liny, "field 'tiLiny'", LinearLayout.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "method 'onClick'");
    maiyaTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_more, "method 'onClick'");
    newsMoreView = view;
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
    // Reads and clears target first, so a second call throws instead of touching fields that were
    // already cleared.
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImgHeaderText = null;
    target.maiyaTitleCenter = null;
    target.maiyaTitleRight = null;
    target.newsViewpager = null;
    target.maiyaTitleBg = null;
    target.videoSmartindicator = null;
    target.maiyaTitleLeftImgHeader = null;
    target.activeTip = null;
    target.activeTipLeft = null;
    target.tiLiny = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    maiyaTitleLeftImgHeaderTextView.setOnClickListener(null);
    maiyaTitleLeftImgHeaderTextView = null;
    maiyaTitleRightView.setOnClickListener(null);
    maiyaTitleRightView = null;
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
  }
}
