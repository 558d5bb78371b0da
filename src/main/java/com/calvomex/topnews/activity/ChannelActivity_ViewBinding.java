/*
 * Wires a ChannelActivity to its layout. The constructor looks up each required view by id under
 * the source view and stores it in the activity's fields. It also attaches debounced click
 * listeners to the left title image, the right title text and fail_linear, and all three forward
 * to the activity's onClick. These three clickable views are also kept in this binder's own fields
 * so unbind can remove their listeners later. unbind clears the fields and listeners, and it may
 * run only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.DragGrid;
import com.calvomex.topnews.widget.OtherGridView;

public class ChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here is how unbind detects a
   * second call.
   */
  private ChannelActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View maiyaTitleLeftImgView;
  private View maiyaTitleRightView;
  private View failLinearView;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description in the exception it throws when the id is missing from the
    // layout, and castView also fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.comZhuanbaUsergridviewTopName = Utils.findRequiredViewAsType(source, R.id.com_zhuanba_usergridview_top_name, "field 'comZhuanbaUsergridviewTopName'", TextView.class);
    target.comZhuanbaUsergridviewTitle = Utils.findRequiredViewAsType(source, R.id.com_zhuanba_usergridview_title, "field 'comZhuanbaUsergridviewTitle'", RelativeLayout.class);
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.userGridView, "field 'userGridView'", DragGrid.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.otherGridView, "field 'otherGridView'", OtherGridView.class);
    target.subscribeMainLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_main_layout, "field 'subscribeMainLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.maiya_title_right, "field 'maiyaTitleRight' and method 'onClick'");
    target.maiyaTitleRight = Utils.castView(view, R.id.maiya_title_right, "field 'maiyaTitleRight'", TextView.class);
    maiyaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_linear, "field 'failLinear' and method 'onClick'");
    target.failLinear = Utils.castView(view, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
    failLinearView = view;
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
    ChannelActivity target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.comZhuanbaUsergridviewTopName = null;
    target.comZhuanbaUsergridviewTitle = null;
    target.userGridView = null;
    target.otherGridView = null;
    target.subscribeMainLayout = null;
    target.rootView = null;
    target.maiyaTitleRight = null;
    target.failLinear = null;

    // These are the binder's own references, so the views can still be reached here after the
    // activity fields above were nulled.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    maiyaTitleRightView.setOnClickListener(null);
    maiyaTitleRightView = null;
    failLinearView.setOnClickListener(null);
    failLinearView = null;
  }
}
