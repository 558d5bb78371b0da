/*
 * Binds SelectRecordChannelActivity's channel container and back image button into its fields when
 * built, and nulls them on unbind. Each lookup is required and fails when its id is absent, so the
 * layout must be inflated before construction. The target field records whether unbinding has
 * already happened.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for SelectRecordChannelActivity: fills two fields. unbind() clears them and
 * may run only once.
 */
public class SelectRecordChannelActivity_ViewBinding implements Unbinder {
  private SelectRecordChannelActivity target;

  @UiThread
  public SelectRecordChannelActivity_ViewBinding(SelectRecordChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecordChannelActivity_ViewBinding(SelectRecordChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class. If the layout swaps in another widget
    // type, binding fails here rather than at a later use.
    target.root_channel = Utils.findRequiredViewAsType(source, R.id.root_channel, "field 'root_channel'", LinearLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecordChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_channel = null;
    target.ibBack = null;
  }
}
