/*
 * Butter Knife binding that wires a FragmentCard's views. The constructor looks up required views
 * in the source view, assigns them to the fragment's fields and attaches a debounced click
 * handler. unbind reverses this once, clearing the fields and the listener.
 */
package com.seldarix.account.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class FragmentCard_ViewBinding implements Unbinder {
  private FragmentCard target;

  private View llAddDepositView;

  @UiThread
  public FragmentCard_ViewBinding(final FragmentCard target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_add_deposit, "field 'mLlAddDeposit' and method 'onViewClicked'");
    target.mLlAddDeposit = Utils.castView(view, R.id.ll_add_deposit, "field 'mLlAddDeposit'", LinearLayout.class);
    llAddDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRvCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCard target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAddDeposit = null;
    target.mRvCard = null;

    llAddDepositView.setOnClickListener(null);
    llAddDepositView = null;
  }
}
