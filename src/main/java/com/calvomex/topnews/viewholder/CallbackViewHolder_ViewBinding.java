/*
 * Fills CallbackViewHolder's title and container fields from an inflated row by id, and clears
 * them on unbind.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class CallbackViewHolder_ViewBinding implements Unbinder {
  private CallbackViewHolder target;

  @UiThread
  public CallbackViewHolder_ViewBinding(CallbackViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view is of another type.
    target.callbackTitle = Utils.findRequiredViewAsType(source, R.id.callback_title, "field 'callbackTitle'", AppCompatTextView.class);
    target.callbackLinear = Utils.findRequiredViewAsType(source, R.id.callback_linear, "field 'callbackLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallbackViewHolder target = this.target;
    // Calling unbind twice throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callbackTitle = null;
    target.callbackLinear = null;
  }
}
