/*
 * Wires a BottomFontDialog to views found in its window. The three radio buttons fontWeak,
 * fontNomal and fontStrong go into the dialog's fields. Those three, plus the font_report,
 * font_enter and font_unlike views, send their clicks through debouncing listeners to the dialog's
 * single onClick(View), which must tell them apart by the view it is given. The constructor must
 * run before any of those fields are read, and unbind() reverses each step, after which the
 * binding cannot be used again.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for BottomFontDialog: fills three fields and sends clicks on six views to
 * onClick(). unbind() clears them and may run only once.
 */
public class BottomFontDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here is how unbind() detects a second
   * call.
   */
  private BottomFontDialog target;

  /**
   * Each *View field keeps a clicked view only so unbind() can remove its listener; for the three
   * radio buttons it is the same object the dialog holds in its field.
   */
  private View fontWeakView;
  private View fontNomalView;
  private View fontStrongView;
  private View fontReportView;
  private View fontEnterView;
  private View fontUnlikeView;

  @UiThread
  public BottomFontDialog_ViewBinding(BottomFontDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomFontDialog_ViewBinding(final BottomFontDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the quoted
    // text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.font_weak, "field 'fontWeak' and method 'onClick'");
    // castView throws IllegalStateException if the view is not a RadioButton, so a layout that
    // changes the widget type fails here at bind time rather than later in the dialog.
    target.fontWeak = Utils.castView(view, R.id.font_weak, "field 'fontWeak'", RadioButton.class);
    fontWeakView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, using a flag shared by all such listeners, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_nomal, "field 'fontNomal' and method 'onClick'");
    target.fontNomal = Utils.castView(view, R.id.font_nomal, "field 'fontNomal'", RadioButton.class);
    fontNomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_strong, "field 'fontStrong' and method 'onClick'");
    target.fontStrong = Utils.castView(view, R.id.font_strong, "field 'fontStrong'", RadioButton.class);
    fontStrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get no field in the dialog; they are kept only in this binding so
    // unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.font_report, "method 'onClick'");
    fontReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_enter, "method 'onClick'");
    fontEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_unlike, "method 'onClick'");
    fontUnlikeView = view;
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
    BottomFontDialog target = this.target;
    // A second call fails fast here instead of dereferencing the view fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so any later call trips the guard even if one of those steps
    // throws.
    this.target = null;

    target.fontWeak = null;
    target.fontNomal = null;
    target.fontStrong = null;

    // The listeners capture the dialog, so removing them drops every reference this binding's
    // views hold to it.
    fontWeakView.setOnClickListener(null);
    fontWeakView = null;
    fontNomalView.setOnClickListener(null);
    fontNomalView = null;
    fontStrongView.setOnClickListener(null);
    fontStrongView = null;
    fontReportView.setOnClickListener(null);
    fontReportView = null;
    fontEnterView.setOnClickListener(null);
    fontEnterView = null;
    fontUnlikeView.setOnClickListener(null);
    fontUnlikeView = null;
  }
}
