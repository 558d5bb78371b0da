/*
 * Sends taps on SaveImageDialog's cancel and save views to onViewClicked(View) and fills no
 * fields. Both views are kept here only so their listeners can be detached on unbind. The
 * one-argument constructor searches the dialog window's decor, so content must be set first, and a
 * second unbind throws.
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
 * Butter Knife binding for SaveImageDialog: fills no fields and sends clicks on two views to
 * onViewClicked(). unbind() clears them and may run only once.
 */
public class SaveImageDialog_ViewBinding implements Unbinder {
  private SaveImageDialog target;

  private View saveimageCanceView;
  private View saveimageSaveView;

  @UiThread
  public SaveImageDialog_ViewBinding(SaveImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveImageDialog_ViewBinding(final SaveImageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveimage_cance, "method 'onViewClicked'");
    saveimageCanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveimage_save, "method 'onViewClicked'");
    saveimageSaveView = view;
    // Each view gets its own debouncing listener, but the tapped view reaches the same handler; a
    // quick repeat tap is dropped rather than run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are cleared here, because no fields were bound on the dialog that would need
    // nulling.
    saveimageCanceView.setOnClickListener(null);
    saveimageCanceView = null;
    saveimageSaveView.setOnClickListener(null);
    saveimageSaveView = null;
  }
}
