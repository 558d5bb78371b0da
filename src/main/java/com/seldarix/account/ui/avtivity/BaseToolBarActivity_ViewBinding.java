/*
 * Connects a BaseToolBarActivity's mToolbar field to the R.id.toolbar view and detaches it again.
 * The activity-only constructor searches the whole window's decor view. A missing or wrongly typed
 * toolbar view fails at bind time.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Binds the toolbar that every BaseToolBarActivity shows; subclass bindings call super(target,
 * source) first and super.unbind() last.
 */
public class BaseToolBarActivity_ViewBinding implements Unbinder {
  private BaseToolBarActivity target;

  @UiThread
  public BaseToolBarActivity_ViewBinding(BaseToolBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolBarActivity_ViewBinding(BaseToolBarActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolBarActivity target = this.target;
    // The target is cleared before the field, so a second unbind throws here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
