/*
 * Binds PhotoViewActivity's title text and view pager into its fields, and forwards taps on the
 * back button to the activity. The button is kept in photoviewBackView only so that unbind can
 * take its listener off again. Setting target to null marks the binding as spent.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for PhotoViewActivity: fills two fields and sends clicks on one view to
 * onViewClicked(). unbind() clears them and may run only once.
 */
public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View photoviewBackView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.photoviewTitle = Utils.findRequiredViewAsType(source, R.id.photoview_title, "field 'photoviewTitle'", TextView.class);
    target.photoviewViewpager = Utils.findRequiredViewAsType(source, R.id.photoview_viewpager, "field 'photoviewViewpager'", ViewPager.class);
    // @OnClick names photoview_back, the back button.
    view = Utils.findRequiredView(source, R.id.photoview_back, "method 'onViewClicked'");
    photoviewBackView = view;
    // The debouncing listener drops a quick second tap, so one double tap reaches onViewClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoviewTitle = null;
    target.photoviewViewpager = null;

    // Removing the listener means the button no longer holds the activity through the anonymous
    // class.
    photoviewBackView.setOnClickListener(null);
    photoviewBackView = null;
  }
}
