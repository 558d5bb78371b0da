/*
 * Binds CallBackDetialActivity's views by id and routes clicks to its onClick. The constructor
 * stores four views in the activity, keeps three click targets here, and throws if any id is
 * missing. unbind clears the activity's fields, removes the listeners and fails if run a second
 * time.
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
 * Butter Knife binding for CallBackDetialActivity: fills four fields and sends clicks on three
 * views to onClick(). unbind() clears them and may run only once.
 */
public class CallBackDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  private CallBackDetialActivity target;

  private View maiyaTitleLeftImgView;
  private View callbackEnterView;
  private View callbackNoView;

  /**
   * Views come from the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public CallBackDetialActivity_ViewBinding(CallBackDetialActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallBackDetialActivity_ViewBinding(final CallBackDetialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws on a missing id, naming the field and method; castView checks the
    // type before the field is set.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops clicks that arrive before its main-thread reset, so one tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    // findRequiredViewAsType finds and type-checks in one step for views that only fill a field.
    target.callbackContent = Utils.findRequiredViewAsType(source, R.id.callback_content, "field 'callbackContent'", TextView.class);
    target.callbackIntro = Utils.findRequiredViewAsType(source, R.id.callback_intro, "field 'callbackIntro'", TextView.class);
    // callback_enter and callback_no are click targets only, kept here for unbind.
    view = Utils.findRequiredView(source, R.id.callback_enter, "method 'onClick'");
    callbackEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callback_no, "method 'onClick'");
    callbackNoView = view;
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
    CallBackDetialActivity target = this.target;
    // A second call throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.callbackContent = null;
    target.callbackIntro = null;

    // The listeners capture the activity, so removing them lets the views release it.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    callbackEnterView.setOnClickListener(null);
    callbackEnterView = null;
    callbackNoView.setOnClickListener(null);
    callbackNoView = null;
  }
}
