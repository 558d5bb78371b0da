/*
 * Butter Knife binding for MyAudioListFragment. The constructor finds the list, full-screen
 * refresh, failure and no-data views in the inflated layout by id, casts each to its field type
 * and assigns it to the fragment. No click listeners are bound here.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class MyAudioListFragment_ViewBinding implements Unbinder {
  private MyAudioListFragment target;

  @UiThread
  public MyAudioListFragment_ViewBinding(MyAudioListFragment target, View source) {
    this.target = target;

    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
    target.fullRefreshRelative = Utils.findRequiredViewAsType(source, R.id.full_refresh_relative, "field 'fullRefreshRelative'", RelativeLayout.class);
    target.fullRefreshImage = Utils.findRequiredViewAsType(source, R.id.full_refresh_image, "field 'fullRefreshImage'", ImageView.class);
    target.failLinear = Utils.findRequiredViewAsType(source, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
    target.nodataLinear = Utils.findRequiredViewAsType(source, R.id.nodata_linear, "field 'nodataLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAudioListFragment target = this.target;
    // target doubles as the bound flag. The first unbind clears it and nulls the five view fields,
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerview = null;
    target.fullRefreshRelative = null;
    target.fullRefreshImage = null;
    target.failLinear = null;
    target.nodataLinear = null;
  }
}
