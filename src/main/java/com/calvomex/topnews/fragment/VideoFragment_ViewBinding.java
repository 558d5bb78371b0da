/*
 * Binds a VideoFragment to its inflated view: the tab strip and the ViewPager go into its fields,
 * and the jump_search view calls onViewClicked() with no argument. Unlike the dialog bindings
 * there is no single-argument constructor, so the caller must pass the root view. unbind() nulls
 * the two fields, removes the listener and may run only once.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;

/**
 * Butter Knife binding for VideoFragment: fills two fields and sends clicks on one view to
 * onViewClicked(). unbind() clears them and may run only once.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View jumpSearchView;

  /**
   * source is the fragment's root view, and all three ids must be found under it or
   * IllegalStateException is thrown.
   */
  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.videoSmartindicator = Utils.findRequiredViewAsType(source, R.id.video_smartindicator, "field 'videoSmartindicator'", SmartTabLayout.class);
    target.videoViewpager = Utils.findRequiredViewAsType(source, R.id.video_viewpager, "field 'videoViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.jump_search, "method 'onViewClicked'");
    jumpSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument; only jump_search is
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not read these fields after unbind.
    target.videoSmartindicator = null;
    target.videoViewpager = null;

    jumpSearchView.setOnClickListener(null);
    jumpSearchView = null;
  }
}
