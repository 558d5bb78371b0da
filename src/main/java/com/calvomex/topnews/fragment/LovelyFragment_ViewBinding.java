/*
 * Looks up lovelyImage in the inflated layout, assigns it to LovelyFragment, and clears it on
 * unbind.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class LovelyFragment_ViewBinding implements Unbinder {
	private LovelyFragment target;
	
	@UiThread
	public LovelyFragment_ViewBinding(LovelyFragment target, View source) {
		this.target = target;
		target.lovelyImage = Utils.findRequiredViewAsType(source, R.id.lovely_image, "field 'lovelyImage'", ImageView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		LovelyFragment target = this.target;
		// Calling unbind a second time throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.lovelyImage = null;
	}
}
