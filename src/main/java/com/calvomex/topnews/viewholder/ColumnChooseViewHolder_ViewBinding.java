/*
 * Connects ColumnChooseViewHolder's name and background fields to views in the inflated row by id,
 * and sets them back to null on unbind.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ColumnChooseViewHolder_ViewBinding implements Unbinder {
  private ColumnChooseViewHolder target;

  @UiThread
  public ColumnChooseViewHolder_ViewBinding(ColumnChooseViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view is not of the requested type.
    target.viewholderName = Utils.findRequiredViewAsType(source, R.id.viewholder_name, "field 'viewholderName'", TextView.class);
    target.viewholderBg = Utils.findRequiredViewAsType(source, R.id.viewholder_bg, "field 'viewholderBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnChooseViewHolder target = this.target;
    // target is set to null on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewholderName = null;
    target.viewholderBg = null;
  }
}
