/*
 * Connects WebDialog's annotated fields to the views in its layout and routes taps on the fail
 * frame and the close button to onViewClicked. unbind reverses this, and it may run only once.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.BaseWebView;

public class WebDialog_ViewBinding implements Unbinder {
  private WebDialog target;

  private View dialogFailFrameView;
  private View webdialogDeleteView;

  @UiThread
  public WebDialog_ViewBinding(WebDialog target) {
    // Uses the dialog window's decor view as the lookup root; it holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDialog_ViewBinding(final WebDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception that names the field when the id is missing from the
    // layout.
    target.webdialogWebview = Utils.findRequiredViewAsType(source, R.id.webdialog_webview, "field 'webdialogWebview'", BaseWebView.class);
    view = Utils.findRequiredView(source, R.id.dialog_fail_frame, "field 'dialogFailFrame' and method 'onViewClicked'");
    target.dialogFailFrame = Utils.castView(view, R.id.dialog_fail_frame, "field 'dialogFailFrame'", FrameLayout.class);
    dialogFailFrameView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a
    // double tap cannot retry or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogFialProgress = Utils.findRequiredViewAsType(source, R.id.dialog_fial_progress, "field 'dialogFialProgress'", ProgressBar.class);
    target.dialogFialTip = Utils.findRequiredViewAsType(source, R.id.dialog_fial_tip, "field 'dialogFialTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.webdialog_delete, "method 'onViewClicked'");
    webdialogDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webdialogWebview = null;
    target.dialogFailFrame = null;
    target.dialogFialProgress = null;
    target.dialogFialTip = null;

    // Removing the listeners drops their references to the dialog.
    dialogFailFrameView.setOnClickListener(null);
    dialogFailFrameView = null;
    webdialogDeleteView.setOnClickListener(null);
    webdialogDeleteView = null;
  }
}
