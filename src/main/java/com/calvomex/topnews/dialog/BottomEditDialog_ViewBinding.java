/*
 * Binds BottomEditDialog's comment edit text and sends taps on its send button to onClick. The
 * one-argument constructor looks views up in the dialog window's decor view, so the dialog's
 * content must already be set. Unbinding nulls the field, detaches the button's listener and
 * clears target, which a second call checks.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for BottomEditDialog: fills one field and sends clicks on one view to
 * onClick(). unbind() clears them and may run only once.
 */
public class BottomEditDialog_ViewBinding implements Unbinder {
  private BottomEditDialog target;

  private View footerCommnetBtnView;

  @UiThread
  public BottomEditDialog_ViewBinding(BottomEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomEditDialog_ViewBinding(final BottomEditDialog target, View source) {
    this.target = target;

    View view;
    target.footerCommentEdit = Utils.findRequiredViewAsType(source, R.id.footer_comment_edit, "field 'footerCommentEdit'", AppCompatEditText.class);
    // The button is looked up but not stored on the dialog. The binding keeps it so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.footer_commnet_btn, "method 'onClick'");
    footerCommnetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerCommentEdit = null;

    footerCommnetBtnView.setOnClickListener(null);
    footerCommnetBtnView = null;
  }
}
