/*
 * Attaches debouncing click listeners to the reply, report and off views of a
 * VoiceCommentClickDialog, each calling its onClick(View); none of these views is stored in the
 * dialog's fields. Each view is kept here only so unbind() can remove its listener, and unbind()
 * throws if called a second time.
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
 * Butter Knife binding for VoiceCommentClickDialog: fills no fields and sends clicks on three
 * views to onClick(). unbind() clears them and may run only once.
 */
public class VoiceCommentClickDialog_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; unbind() nulls it and treats null as already unbound.
   */
  private VoiceCommentClickDialog target;

  /**
   * The three views are held only by this binding, for unbind().
   */
  private View replyView;
  private View reportView;
  private View offView;

  @UiThread
  public VoiceCommentClickDialog_ViewBinding(VoiceCommentClickDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCommentClickDialog_ViewBinding(final VoiceCommentClickDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the reply id is absent under source.
    view = Utils.findRequiredView(source, R.id.reply, "method 'onClick'");
    replyView = view;
    // All three listeners call the same onClick, which must branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.off, "method 'onClick'");
    offView = view;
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
    VoiceCommentClickDialog target = this.target;
    // Fails on a second call instead of dereferencing nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener removes the captured dialog reference from the view.
    replyView.setOnClickListener(null);
    replyView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    offView.setOnClickListener(null);
    offView = null;
  }
}
