/*
 * Binds an advert dialog whose image is both stored in the dialog and clickable, plus a cancel
 * view that is only clickable; both call the dialog's onClick with the tapped view. The two views
 * are kept in this class so unbind() can take their listeners off after clearing the one dialog
 * field.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for BigAdvertismentDialog: fills one field and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class BigAdvertismentDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); that null makes a repeated call throw.
   */
  private BigAdvertismentDialog target;

  private View dialogBigadvertiseImageView;
  private View dialogBigadvertiseCanceView;

  @UiThread
  public BigAdvertismentDialog_ViewBinding(BigAdvertismentDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigAdvertismentDialog_ViewBinding(final BigAdvertismentDialog target, View source) {
    this.target = target;

    View view;
    // The image is found once and serves as both field and click target; the message covers both
    // uses in a missing-ID error.
    view = Utils.findRequiredView(source, R.id.dialog_bigadvertise_image, "field 'dialogBigadvertiseImage' and method 'onClick'");
    // castView fails if the view is not an AppCompatImageView.
    target.dialogBigadvertiseImage = Utils.castView(view, R.id.dialog_bigadvertise_image, "field 'dialogBigadvertiseImage'", AppCompatImageView.class);
    dialogBigadvertiseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view gets no dialog field; dialogBigadvertiseCanceView is kept solely to remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.dialog_bigadvertise_cance, "method 'onClick'");
    dialogBigadvertiseCanceView = view;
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
    BigAdvertismentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBigadvertiseImage = null;

    dialogBigadvertiseImageView.setOnClickListener(null);
    dialogBigadvertiseImageView = null;
    dialogBigadvertiseCanceView.setOnClickListener(null);
    dialogBigadvertiseCanceView = null;
  }
}
