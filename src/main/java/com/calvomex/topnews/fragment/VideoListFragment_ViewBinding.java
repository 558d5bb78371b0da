/*
 * Connects VideoListFragment's @BindView fields to views found by id in the given source, after
 * the superclass constructor has bound NewsListTipFragment's fields. unbind clears the same five
 * fields and then calls the superclass unbind. A second unbind throws IllegalStateException,
 * because target is already null.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class VideoListFragment_ViewBinding extends NewsListTipFragment_ViewBinding {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if a view is missing or has
    // another type, so the layout must hold all five ids.
    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
    target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
    target.fullRefreshRelative = Utils.findRequiredViewAsType(source, R.id.full_refresh_relative, "field 'fullRefreshRelative'", RelativeLayout.class);
    target.fullRefreshImage = Utils.findRequiredViewAsType(source, R.id.full_refresh_image, "field 'fullRefreshImage'", ImageView.class);
    target.failLinear = Utils.findRequiredViewAsType(source, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerview = null;
    target.refreshSwipe = null;
    target.fullRefreshRelative = null;
    target.fullRefreshImage = null;
    target.failLinear = null;

    super.unbind();
  }
}
