/*
 * Attaches the main tab screen's content frame, tab host and add-bill image to MainTabActivity's
 * fields. A tap on that image calls onViewClicked. The one-argument constructor searches from the
 * window's decor view. unbind clears the three fields and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.seldarix.account.view.MyFragmentTabHost;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  /**
   * Holds the add-bill view so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View mIvAddBillView;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    target.mTabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'mTabContent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'mTabHost'", MyFragmentTabHost.class);
    // Each required lookup throws IllegalStateException if the id is missing, which stops binding
    // partway through.
    view = Utils.findRequiredView(source, R.id.iv_add_bill, "field 'mIvAddBill' and method 'onViewClicked'");
    target.mIvAddBill = Utils.castView(view, R.id.iv_add_bill, "field 'mIvAddBill'", ImageView.class);
    mIvAddBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here, because the add-bill image is the only view bound to this
        // handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabContent = null;
    target.mTabHost = null;
    target.mIvAddBill = null;

    // Removing the listener releases the debounced callback's hold on the activity.
    mIvAddBillView.setOnClickListener(null);
    mIvAddBillView = null;
  }
}
