/*
 * Binds BillDetailActivity's toolbar, recycler view, return frame, two radio buttons and radio
 * group to its fields. A click on the return frame calls onViewClicked() with no argument. unbind
 * clears those six fields and the one listener, and throws if it is called twice.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View llTitleReturnView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // The decor view serves as the source, so ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUltimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'mUltimateRecyclerView'", UltimateRecyclerView.class);
    // A missing id, or a view that is not a FrameLayout, throws IllegalStateException that quotes
    // this description.
    view = Utils.findRequiredView(source, R.id.ll_title_return, "field 'mLlTitleReturn' and method 'onViewClicked'");
    target.mLlTitleReturn = Utils.castView(view, R.id.ll_title_return, "field 'mLlTitleReturn'", FrameLayout.class);
    llTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is clickable, so the callback needs no View argument to tell sources
        // apart.
        target.onViewClicked();
      }
    });
    target.mRbExpend = Utils.findRequiredViewAsType(source, R.id.rb_expend, "field 'mRbExpend'", RadioButton.class);
    target.mRbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'mRbIncome'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUltimateRecyclerView = null;
    target.mLlTitleReturn = null;
    target.mRbExpend = null;
    target.mRbIncome = null;
    target.mRgType = null;

    // Removing the listener frees the reference to the activity that the listener holds.
    llTitleReturnView.setOnClickListener(null);
    llTitleReturnView = null;
  }
}
