/*
 * Fills Action1Activity's title-bar view fields with views found by ID and clears them again on
 * unbind. The parent binding handles the fields that HtmlActivity declares. The one-argument
 * constructor searches from the window's decor view.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.seldarix.account.R;

public class Action1Activity_ViewBinding extends HtmlActivity_ViewBinding {
  private Action1Activity target;

  @UiThread
  public Action1Activity_ViewBinding(Action1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Action1Activity_ViewBinding(Action1Activity target, View source) {
    // The parent binds its fields first, so inherited views are ready before this class fills its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.maiyaTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    target.maiyaVideotitleLeft = Utils.findRequiredViewAsType(source, R.id.maiya_videotitle_left, "field 'maiyaVideotitleLeft'", ImageView.class);
    target.maiyaTitleFrame = Utils.findRequiredViewAsType(source, R.id.maiya_title_frame, "field 'maiyaTitleFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Action1Activity target = this.target;
    // Nulling target makes a second unbind call throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.maiyaTitleBg = null;
    target.maiyaVideotitleLeft = null;
    target.maiyaTitleFrame = null;

    super.unbind();
  }
}
