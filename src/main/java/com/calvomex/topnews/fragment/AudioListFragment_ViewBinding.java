/*
 * Looks up the five views of AudioListFragment in an inflated layout, assigns them to its fields,
 * and later clears them.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class AudioListFragment_ViewBinding implements Unbinder {
	private AudioListFragment target;
	
	@UiThread
	public AudioListFragment_ViewBinding(AudioListFragment target, View source) {
		this.target = target;
		// ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or
		// the view has another type.
		target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
		target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
		target.fullRefreshRelative = Utils.findRequiredViewAsType(source, R.id.full_refresh_relative, "field 'fullRefreshRelative'", RelativeLayout.class);
		target.fullRefreshImage = Utils.findRequiredViewAsType(source, R.id.full_refresh_image, "field 'fullRefreshImage'", ImageView.class);
		target.failLinear = Utils.findRequiredViewAsType(source, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		AudioListFragment target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, so the binding no longer holds
		// the fragment.
		this.target = null;
		target.refreshRecyclerview = null;
		target.refreshSwipe = null;
		target.fullRefreshRelative = null;
		target.fullRefreshImage = null;
		target.failLinear = null;
	}
}
