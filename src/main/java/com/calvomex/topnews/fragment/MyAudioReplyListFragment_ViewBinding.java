/*
 * Connects MyAudioReplyListFragment's five view fields to views in its layout. The constructor
 * looks up each required view by id in the source view, casts it and stores it in the target.
 * unbind clears the same fields and drops the target, so the binding can be cleared only once.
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

public class MyAudioReplyListFragment_ViewBinding implements Unbinder {
    private MyAudioReplyListFragment target;

    @UiThread
    public MyAudioReplyListFragment_ViewBinding(MyAudioReplyListFragment target, View source) {
        this.target = target;

        target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
        target.fullRefreshRelative = Utils.findRequiredViewAsType(source, R.id.full_refresh_relative, "field 'fullRefreshRelative'", RelativeLayout.class);
        target.fullRefreshImage = Utils.findRequiredViewAsType(source, R.id.full_refresh_image, "field 'fullRefreshImage'", ImageView.class);
        target.failLinear = Utils.findRequiredViewAsType(source, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
        target.nodataLinear = Utils.findRequiredViewAsType(source, R.id.nodata_linear, "field 'nodataLinear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAudioReplyListFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecyclerview = null;
        target.fullRefreshRelative = null;
        target.fullRefreshImage = null;
        target.failLinear = null;
        target.nodataLinear = null;
    }
}
