/*
 * Binds AppLoginActivity2's views by id and routes their clicks to its onClick. The constructor
 * looks each view up under the source view, stores seven of them in the activity's fields and
 * keeps five click targets here so that unbind can remove their listeners. Any missing id throws
 * during construction. unbind clears the activity's fields and this binding's references, and a
 * second call throws.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for AppLoginActivity2: fills seven fields and sends clicks on five views to
 * onClick(). unbind() clears them and may run only once.
 */
public class AppLoginActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that is already cleared.
   */
  private AppLoginActivity2 target;

  /**
   * Kept only so unbind can reach the five views whose click listeners it must remove.
   */
  private View maiyaTitleLeftImgView;
  private View loginLoginbuttonView;
  private View loginTofogotView;
  private View loginWexinView;
  private View loginToregisterView;

  /**
   * Without an explicit source, views are looked up from the window's decor view, so the content
   * view must be set first.
   */
  @UiThread
  public AppLoginActivity2_ViewBinding(AppLoginActivity2 target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoginActivity2_ViewBinding(final AppLoginActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text passed in names the field and method
    // and appears in that error.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    // castView checks that the view is an ImageView before it is stored; this view is both a field
    // and a click target.
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops further clicks until the main thread has run its reset, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.loginPhoneDelete = Utils.findRequiredViewAsType(source, R.id.login_phone_delete, "field 'loginPhoneDelete'", ImageView.class);
    target.loginPwdDelete = Utils.findRequiredViewAsType(source, R.id.login_pwd_delete, "field 'loginPwdDelete'", ImageView.class);
    target.loginShowpwd = Utils.findRequiredViewAsType(source, R.id.login_showpwd, "field 'loginShowpwd'", AppCompatTextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", AppCompatEditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", AppCompatEditText.class);
    // These click targets are not stored in the activity, only here for unbind.
    view = Utils.findRequiredView(source, R.id.login_loginbutton, "method 'onClick'");
    loginLoginbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tofogot, "method 'onClick'");
    loginTofogotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wexin, "method 'onClick'");
    loginWexinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_toregister, "method 'onClick'");
    loginToregisterView = view;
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
    AppLoginActivity2 target = this.target;
    // A second unbind fails here, before anything is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as cleared even if a later step throws.
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.loginPhoneDelete = null;
    target.loginPwdDelete = null;
    target.loginShowpwd = null;
    target.loginPhone = null;
    target.loginPwd = null;

    // Each listener captures the activity, so removing it lets the views drop their hold on the
    // activity.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    loginLoginbuttonView.setOnClickListener(null);
    loginLoginbuttonView = null;
    loginTofogotView.setOnClickListener(null);
    loginTofogotView = null;
    loginWexinView.setOnClickListener(null);
    loginWexinView = null;
    loginToregisterView.setOnClickListener(null);
    loginToregisterView = null;
  }
}
