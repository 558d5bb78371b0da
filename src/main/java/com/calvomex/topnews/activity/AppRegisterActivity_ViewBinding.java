/*
 * Connects AppRegisterActivity's @BindView fields and its onClick handler to the views of the
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and writes it into the activity. Five ids also get a DebouncingOnClickListener that forwards to
 * target.onClick, and those views are kept in fields so unbind can remove the listeners. unbind
 * reverses all of this once, and a second call throws.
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

public class AppRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AppRegisterActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept only so unbind can
   * detach it.
   */
  private View view2131296897;

  private View view2131297126;

  private View view2131297127;

  private View view2131296901;

  private View view2131296509;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run when this is
   * built.
   */
  @UiThread
  public AppRegisterActivity_ViewBinding(AppRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppRegisterActivity_ViewBinding(final AppRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, if the id is absent from the layout; the
    // description names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    view2131296897 = view;
    // Every listener forwards to the same onClick, which tells the views apart by id; the
    // debouncing base collapses taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.registerConsent = Utils.findRequiredViewAsType(source, R.id.register_consent, "field 'registerConsent'", AppCompatCheckBox.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", AppCompatEditText.class);
    target.registerDelete = Utils.findRequiredViewAsType(source, R.id.register_delete, "field 'registerDelete'", ImageView.class);
    target.registerVerification = Utils.findRequiredViewAsType(source, R.id.register_verification, "field 'registerVerification'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.register_verification_button, "field 'registerVerificationButton' and method 'onClick'");
    target.registerVerificationButton = Utils.castView(view, R.id.register_verification_button, "field 'registerVerificationButton'", AppCompatButton.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", AppCompatEditText.class);
    target.registerPwdDelete = Utils.findRequiredViewAsType(source, R.id.register_pwd_delete, "field 'registerPwdDelete'", ImageView.class);
    target.registerPwdEnter = Utils.findRequiredViewAsType(source, R.id.register_pwd_enter, "field 'registerPwdEnter'", AppCompatEditText.class);
    target.registerPwdDeleteEnter = Utils.findRequiredViewAsType(source, R.id.register_pwd_delete_enter, "field 'registerPwdDeleteEnter'", ImageView.class);
    target.registerPwdShow = Utils.findRequiredViewAsType(source, R.id.register_pwd_show, "field 'registerPwdShow'", AppCompatTextView.class);
    target.registerPwdEnterShow = Utils.findRequiredViewAsType(source, R.id.register_pwd_enter_show, "field 'registerPwdEnterShow'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.reister_toregister, "field 'reisterToregister' and method 'onClick'");
    target.reisterToregister = Utils.castView(view, R.id.reister_toregister, "field 'reisterToregister'", AppCompatButton.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maiya_title_right, "field 'maiyaTitleRight' and method 'onClick'");
    target.maiyaTitleRight = Utils.castView(view, R.id.maiya_title_right, "field 'maiyaTitleRight'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // deal_tip has a click handler but no field in the activity, so the view is kept here only and
    // nothing is written to target.
    view = Utils.findRequiredView(source, R.id.deal_tip, "method 'onClick'");
    view2131296509 = view;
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
    AppRegisterActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.registerConsent = null;
    target.registerPhone = null;
    target.registerDelete = null;
    target.registerVerification = null;
    target.registerVerificationButton = null;
    target.registerPwd = null;
    target.registerPwdDelete = null;
    target.registerPwdEnter = null;
    target.registerPwdDeleteEnter = null;
    target.registerPwdShow = null;
    target.registerPwdEnterShow = null;
    target.reisterToregister = null;
    target.maiyaTitleRight = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
