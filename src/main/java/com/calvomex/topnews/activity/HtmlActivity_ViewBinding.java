/*
 * Wires HtmlActivity's views by id under source. A ScrollWebView, two progress bars, the htmlFail
 * frame, the mLeftHock TextView and the plain line View go into six fields, and five views forward
 * clicks to one onClick. Three of those click views have no field and are bound here only for
 * their listeners. unbind() nulls the fields first and then detaches each listener.
 */
package com.calvomex.topnews.activity;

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
import com.calvomex.topnews.widget.ScrollWebView;

/**
 * Butter Knife binding for HtmlActivity: fills six fields and sends clicks on five views to
 * onClick(). unbind() clears them and may run only once.
 */
public class HtmlActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), and that null lets the check there reject a second call.
   */
  private HtmlActivity target;

  /**
   * These are listener holders kept for unbind(); htmlFailView and maiyaTitleLeftHockView are also
   * stored in activity fields.
   */
  private View htmlFailView;
  private View maiyaTitleLeftHockView;
  private View maiyaTitleLeftImgView;
  private View maiyaTitleRightView;
  private View maiyaVideotitleLeftView;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // The view at this id must be a ScrollWebView, or the cast inside findRequiredViewAsType
    // throws IllegalStateException naming 'webview'.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ScrollWebView.class);
    target.htmlPrograssbar = Utils.findRequiredViewAsType(source, R.id.html_prograssbar, "field 'htmlPrograssbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.html_fail, "field 'htmlFail' and method 'onClick'");
    // The same view is both a field and a click target, so one lookup serves both and castView
    // checks that it is a FrameLayout.
    target.htmlFail = Utils.castView(view, R.id.html_fail, "field 'htmlFail'", FrameLayout.class);
    htmlFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.failProgress = Utils.findRequiredViewAsType(source, R.id.fail_progress, "field 'failProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.maiya_title_left_hock, "field 'mLeftHock' and method 'onClick'");
    target.mLeftHock = Utils.castView(view, R.id.maiya_title_left_hock, "field 'mLeftHock'", TextView.class);
    maiyaTitleLeftHockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No type argument is given, so line is taken as a plain View and any view class at this id
    // passes.
    target.line = Utils.findRequiredView(source, R.id.maiya_title_left_hock_divid, "field 'line'");
    // From here on the views are bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "method 'onClick'");
    maiyaTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maiya_title_right, "method 'onClick'");
    maiyaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maiya_videotitle_left, "method 'onClick'");
    maiyaVideotitleLeftView = view;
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
    HtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes the null check above reject any later call.
    this.target = null;

    target.webview = null;
    target.htmlPrograssbar = null;
    target.htmlFail = null;
    target.failProgress = null;
    target.mLeftHock = null;
    target.line = null;

    htmlFailView.setOnClickListener(null);
    htmlFailView = null;
    maiyaTitleLeftHockView.setOnClickListener(null);
    maiyaTitleLeftHockView = null;
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    maiyaTitleRightView.setOnClickListener(null);
    maiyaTitleRightView = null;
    maiyaVideotitleLeftView.setOnClickListener(null);
    maiyaVideotitleLeftView = null;
  }
}
