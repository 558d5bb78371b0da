/*
 * Butter Knife binder that finds CompleteInfoEventActivity's views by id, assigns them to its
 * fields and routes clicks to its onClick. The back image and the right title text get debounced
 * click listeners that forward the clicked view, so the activity can dispatch on its id. unbind
 * nulls the activity's fields, removes the two listeners and clears target, so it can run only
 * once per binder.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class CompleteInfoEventActivity_ViewBinding implements Unbinder {
  private CompleteInfoEventActivity target;

  /**
   * Held so unbind can remove listeners from the same view instances after the activity's fields
   * are nulled.
   */
  private View maiyaTitleLeftImgView;
  private View maiyaTitleRightView;

  @UiThread public CompleteInfoEventActivity_ViewBinding(CompleteInfoEventActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoEventActivity_ViewBinding(final CompleteInfoEventActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error Butter Knife raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    maiyaTitleLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The centre title only needs a field, so find and cast happen in one call with no listener.
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maiya_title_right, "field 'maiyaTitleRight' and method 'onClick'");
    target.maiyaTitleRight = Utils.castView(view, R.id.maiya_title_right, "field 'maiyaTitleRight'", TextView.class);
    maiyaTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.completeinfoeventNickname = Utils.findRequiredViewAsType(source, R.id.completeinfoevent_nickname, "field 'completeinfoeventNickname'", AppCompatEditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    CompleteInfoEventActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.maiyaTitleRight = null;
    target.completeinfoeventNickname = null;

    // Removing the listeners drops the anonymous classes' hold on the final target reference.
    maiyaTitleLeftImgView.setOnClickListener(null);
    maiyaTitleLeftImgView = null;
    maiyaTitleRightView.setOnClickListener(null);
    maiyaTitleRightView = null;
  }
}
