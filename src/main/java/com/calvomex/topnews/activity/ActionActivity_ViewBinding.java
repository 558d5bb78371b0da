/*
 * Assigns ActionActivity's seven title-bar view fields from views looked up by ID and nulls them
 * on unbind. The parent binding handles the inherited HtmlActivity fields. Without an explicit
 * root, lookups start at the window's decor view.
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

public class ActionActivity_ViewBinding extends HtmlActivity_ViewBinding {
  private ActionActivity target;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target, View source) {
    // The parent binding runs first, so inherited views are set before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if its view is missing or has another type, and the quoted field name
    // appears in the message.
    target.maiyaTitleLeftImg = Utils.findRequiredViewAsType(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.maiyaTitleRight = Utils.findRequiredViewAsType(source, R.id.maiya_title_right, "field 'maiyaTitleRight'", TextView.class);
    target.maiyaTitleBg = Utils.findRequiredViewAsType(source, R.id.maiya_title_bg, "field 'maiyaTitleBg'", RelativeLayout.class);
    target.maiyaVideotitleLeft = Utils.findRequiredViewAsType(source, R.id.maiya_videotitle_left, "field 'maiyaVideotitleLeft'", ImageView.class);
    target.maiyaTitleRightImg = Utils.findRequiredViewAsType(source, R.id.maiya_title_right_img, "field 'maiyaTitleRightImg'", ImageView.class);
    target.maiyaTitleFrame = Utils.findRequiredViewAsType(source, R.id.maiya_title_frame, "field 'maiyaTitleFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActionActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.maiyaTitleRight = null;
    target.maiyaTitleBg = null;
    target.maiyaVideotitleLeft = null;
    target.maiyaTitleRightImg = null;
    target.maiyaTitleFrame = null;

    // The parent clears the inherited fields only after this class has cleared its own.
    super.unbind();
  }
}
