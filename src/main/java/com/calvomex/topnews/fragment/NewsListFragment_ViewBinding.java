/*
 * Binds the list, swipe container, overlay, image and fail view of NewsListFragment, after the
 * superclass constructor has bound the refresh tip into the same fragment. unbind clears these
 * fields first and then hands over to the superclass, so one call releases both levels.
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

public class NewsListFragment_ViewBinding extends NewsListTipFragment_ViewBinding {
  /**
   * Typed as the subclass so its own fields can be set; the superclass keeps its own reference to
   * the same fragment.
   */
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
    target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
    target.fullRefreshRelative = Utils.findRequiredViewAsType(source, R.id.full_refresh_relative, "field 'fullRefreshRelative'", RelativeLayout.class);
    target.fullRefreshImage = Utils.findRequiredViewAsType(source, R.id.full_refresh_image, "field 'fullRefreshImage'", ImageView.class);
    target.failLinear = Utils.findRequiredViewAsType(source, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // A second unbind throws here before the superclass is reached.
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
