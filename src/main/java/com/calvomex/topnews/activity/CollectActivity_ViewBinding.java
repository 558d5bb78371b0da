/*
 * Wires CollectActivity's views by id under source. The views the activity keeps are cast into its
 * fields, and the two clickable ones forward to one onClick, which must tell them apart by the
 * view it receives. Click views are also held privately so unbind() can detach their listeners.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Butter Knife binding for CollectActivity: fills four fields and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null is how a second call is detected.
   */
  private CollectActivity target;

  private View maiyaTitleLeftImgView;
  private View nothingButtonView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this text if the id is missing under
    // source, so a layout without it fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    // The debouncing listener drops further clicks until the main thread posts again, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.nothingLinear = Utils.findRequiredViewAsType(source, R.id.nothing_linear, "field 'nothingLinear'", LinearLayout.class);
    // Only the click is bound here; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.nothing_button, "method 'onClick'");
    nothingButtonView = view;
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
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.listView = null;
    target.nothingLinear = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    nothingButtonView.setOnClickListener(null);
    nothingButtonView = null;
  }
}
