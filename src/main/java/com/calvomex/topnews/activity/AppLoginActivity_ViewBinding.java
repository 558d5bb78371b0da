/*
 * Binds AppLoginActivity's views by id and routes their clicks to its onClick. The constructor
 * stores the title image and title text in the activity, keeps four click targets here and throws
 * if any id is missing. unbind clears both sets of references and fails when called twice.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for AppLoginActivity: fills two fields and sends clicks on four views to
 * onClick(). unbind() clears them and may run only once.
 */
public class AppLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a cleared binding.
   */
  private AppLoginActivity target;

  private View maiyaTitleLeftImgView;
  private View loginErrorView;
  private View loginLoginbutton2View;
  private View dealTipView;

  /**
   * Views are looked up from the window's decor view, so the layout must already be set.
   */
  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoginActivity_ViewBinding(final AppLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with this text naming what needed it; castView
    // then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops clicks arriving before its reset has run on the main thread,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    // The remaining click targets are not stored in the activity, only here so that unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.login_error, "method 'onClick'");
    loginErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_loginbutton2, "method 'onClick'");
    loginLoginbutton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_tip, "method 'onClick'");
    dealTipView = view;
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
    AppLoginActivity target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views holding
    // it.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    loginErrorView.setOnClickListener(null);
    loginErrorView = null;
    loginLoginbutton2View.setOnClickListener(null);
    loginLoginbutton2View = null;
    dealTipView.setOnClickListener(null);
    dealTipView = null;
  }
}
