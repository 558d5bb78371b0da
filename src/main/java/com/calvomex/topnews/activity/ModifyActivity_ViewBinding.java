/*
 * Connects ModifyActivity's annotated fields to the views in its layout, and sends clicks on the
 * back image and the submit button to the target's single onClick, which tells them apart by view
 * id. Each lookup fails at bind time if the view is missing or has the wrong type, and the
 * description string names the field in that error. unbind sets every field to null, removes both
 * click listeners, and fails if called a second time.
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

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are set to null.
   */
  private View maiyaTitleLeftImgView;
  private View modifyTomodifyView;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Searches from the window's decor view, so every bound view must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which uses p0's id to choose between finishing and
        // submitting.
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.modifyConsent = Utils.findRequiredViewAsType(source, R.id.modify_consent, "field 'modifyConsent'", AppCompatCheckBox.class);
    target.modifyOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd, "field 'modifyOldPwd'", AppCompatEditText.class);
    target.modifyOldDelete = Utils.findRequiredViewAsType(source, R.id.modify_old_delete, "field 'modifyOldDelete'", ImageView.class);
    target.modifyNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd, "field 'modifyNewPwd'", AppCompatEditText.class);
    target.modifyNewPwdDelete = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_delete, "field 'modifyNewPwdDelete'", ImageView.class);
    target.modifyNewPwdEnter = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_enter, "field 'modifyNewPwdEnter'", AppCompatEditText.class);
    target.modifyNewPwdEnterDelete = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd_enter_delete, "field 'modifyNewPwdEnterDelete'", ImageView.class);
    target.modifyShowpwd = Utils.findRequiredViewAsType(source, R.id.modify_showpwd, "field 'modifyShowpwd'", AppCompatTextView.class);
    // The button is found first as a plain View so the same instance can take the listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.modify_tomodify, "field 'modifyTomodify' and method 'onClick'");
    target.modifyTomodify = Utils.castView(view, R.id.modify_tomodify, "field 'modifyTomodify'", AppCompatButton.class);
    modifyTomodifyView = view;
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
    ModifyActivity target = this.target;
    // A second unbind fails, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.modifyConsent = null;
    target.modifyOldPwd = null;
    target.modifyOldDelete = null;
    target.modifyNewPwd = null;
    target.modifyNewPwdDelete = null;
    target.modifyNewPwdEnter = null;
    target.modifyNewPwdEnterDelete = null;
    target.modifyShowpwd = null;
    target.modifyTomodify = null;

    // Removing the listeners stops the views from keeping the activity alive through the click
    // handlers.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    modifyTomodifyView.setOnClickListener(null);
    modifyTomodifyView = null;
  }
}
