/*
 * Butter Knife binder for ForgotActivity that finds its views by id, assigns them to its fields
 * and attaches debounced click listeners. The back image, centre title, code button, submit button
 * and deal_tip all forward taps to the activity's single onClick, which dispatches on view id.
 * deal_tip gets a listener but no field. unbind nulls the activity's eleven fields, removes all
 * five listeners and clears target, so it can run only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View maiyaTitleLeftImgView;
  private View maiyaTitleCenterView;
  private View forgotVerificationButtonView;
  private View forgotTomodifyView;
  /**
   * deal_tip has no field in the activity, so this is the only reference the binder keeps to it.
   */
  private View dealTipView;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets a click listener too, but ForgotActivity.onClick has no case for its id, so a
    // tap on it changes nothing.
    view = Utils.findRequiredView(source, R.id.maiya_title_center, "field 'maiyaTitleCenter' and method 'onClick'");
    target.maiyaTitleCenter = Utils.castView(view, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    maiyaTitleCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one call.
    target.registerConsent = Utils.findRequiredViewAsType(source, R.id.register_consent, "field 'registerConsent'", AppCompatCheckBox.class);
    target.forgotVerification = Utils.findRequiredViewAsType(source, R.id.forgot_verification, "field 'forgotVerification'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_verification_button, "field 'forgotVerificationButton' and method 'onClick'");
    target.forgotVerificationButton = Utils.castView(view, R.id.forgot_verification_button, "field 'forgotVerificationButton'", AppCompatButton.class);
    forgotVerificationButtonView = view;
    // Every listener forwards the clicked view, so the activity's switch on getId picks the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fogrotPhone = Utils.findRequiredViewAsType(source, R.id.fogrot_phone, "field 'fogrotPhone'", AppCompatEditText.class);
    target.fogrotDelete = Utils.findRequiredViewAsType(source, R.id.fogrot_delete, "field 'fogrotDelete'", ImageView.class);
    target.fogrotPwd = Utils.findRequiredViewAsType(source, R.id.fogrot_pwd, "field 'fogrotPwd'", AppCompatEditText.class);
    target.fogrotPwdDelete = Utils.findRequiredViewAsType(source, R.id.fogrot_pwd_delete, "field 'fogrotPwdDelete'", ImageView.class);
    target.fogrotPwdShow = Utils.findRequiredViewAsType(source, R.id.fogrot_pwd_show, "field 'fogrotPwdShow'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_tomodify, "field 'forgotTomodify' and method 'onClick'");
    target.forgotTomodify = Utils.castView(view, R.id.forgot_tomodify, "field 'forgotTomodify'", AppCompatButton.class);
    forgotTomodifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click.
    view = Utils.findRequiredView(source, R.id.deal_tip, "method 'onClick'");
    dealTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    ForgotActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them afterwards fails.
    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.registerConsent = null;
    target.forgotVerification = null;
    target.forgotVerificationButton = null;
    target.fogrotPhone = null;
    target.fogrotDelete = null;
    target.fogrotPwd = null;
    target.fogrotPwdDelete = null;
    target.fogrotPwdShow = null;
    target.forgotTomodify = null;

    // Clearing each listener drops the anonymous classes' hold on the final target reference.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    maiyaTitleCenterView.setOnClickListener(null);
    maiyaTitleCenterView = null;
    forgotVerificationButtonView.setOnClickListener(null);
    forgotVerificationButtonView = null;
    forgotTomodifyView.setOnClickListener(null);
    forgotTomodifyView = null;
    dealTipView.setOnClickListener(null);
    dealTipView = null;
  }
}
