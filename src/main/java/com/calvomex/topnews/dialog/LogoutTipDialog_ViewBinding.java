/*
 * Sends taps on LogoutTipDialog's cancel and confirm views to one onClick(View) handler, passing
 * the tapped view along. No dialog fields are filled. The binding holds both views only so unbind
 * can detach their listeners, and target going null marks it as spent.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for LogoutTipDialog: fills no fields and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class LogoutTipDialog_ViewBinding implements Unbinder {
  private LogoutTipDialog target;

  private View dialogLogoutCanceView;
  private View dialogLogoutEnterView;

  @UiThread
  public LogoutTipDialog_ViewBinding(LogoutTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutTipDialog_ViewBinding(final LogoutTipDialog target, View source) {
    this.target = target;

    View view;
    // The local view is reused for both lookups. Each view is saved in its own field before the
    // variable is reassigned.
    view = Utils.findRequiredView(source, R.id.dialog_logout_cance, "method 'onClick'");
    dialogLogoutCanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so the single handler receives whichever of the
        // two views was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_logout_enter, "method 'onClick'");
    dialogLogoutEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    dialogLogoutCanceView.setOnClickListener(null);
    dialogLogoutCanceView = null;
    dialogLogoutEnterView.setOnClickListener(null);
    dialogLogoutEnterView = null;
  }
}
