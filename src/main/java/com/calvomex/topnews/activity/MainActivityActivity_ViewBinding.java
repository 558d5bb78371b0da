/*
 * Looks up the three views that MainActivityActivity marks with @BindView and stores them in its
 * fields; unbind sets those fields back to null.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class MainActivityActivity_ViewBinding implements Unbinder {
  private MainActivityActivity target;

  @UiThread
  public MainActivityActivity_ViewBinding(MainActivityActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityActivity_ViewBinding(MainActivityActivity target, View source) {
    this.target = target;

    target.mainMsgTip = Utils.findRequiredView(source, R.id.main_msg_tip, "field 'mainMsgTip'");
    target.mainRootView = Utils.findRequiredViewAsType(source, R.id.main_rootview, "field 'mainRootView'", RelativeLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityActivity target = this.target;
    // A second call to unbind fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMsgTip = null;
    target.mainRootView = null;
    target.activityMain = null;
  }
}
