/*
 * Binds UpdateTipDialog's two views to its fields and routes bt_update clicks to the dialog's
 * onClick; unbind undoes both.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class UpdateTipDialog_ViewBinding implements Unbinder {
  private UpdateTipDialog target;

  private View view2131296406;

  @UiThread
  public UpdateTipDialog_ViewBinding(UpdateTipDialog target) {
    // The one-argument form uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTipDialog_ViewBinding(final UpdateTipDialog target, View source) {
    this.target = target;

    View view;
    target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
    // The same view is both the btUpdate field and the click source. It is kept in view2131296406
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClick'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", TextView.class);
    view2131296406 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap triggers onClick once.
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
    UpdateTipDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateInfo = null;
    target.btUpdate = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
