/*
 * Binds VoiceCommentActivity's annotated view fields with Butter Knife: the constructor looks up
 * each id under a root view and assigns it to the matching field, and unbind later nulls them all.
 * The one-argument constructor uses the window's decor view as root, so it must run after the
 * layout is set.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.AroundCircleView;

public class VoiceCommentActivity_ViewBinding implements Unbinder {
  private VoiceCommentActivity target;

  @UiThread
  public VoiceCommentActivity_ViewBinding(VoiceCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCommentActivity_ViewBinding(VoiceCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type; the quoted field
    // name appears in that message.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", AroundCircleView.class);
    target.timeCounter = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'timeCounter'", TextView.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    // view_line is a plain View, so no type check or cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_time_requre = Utils.findRequiredViewAsType(source, R.id.tv_time_requre, "field 'tv_time_requre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCommentActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_play = null;
    target.timeCounter = null;
    target.ll_finish = null;
    target.view_line = null;
    target.tv_cancle = null;
    target.tv_finish = null;
    target.tv_time_requre = null;
  }
}
