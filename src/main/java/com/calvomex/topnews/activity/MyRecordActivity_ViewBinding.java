/*
 * Finds two views by id under a root view, stores them in MyRecordActivity's fields, and later
 * drops those references. The one-argument constructor searches the activity's window decor, so
 * the layout must already be set. The target field also records whether unbinding has happened.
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

/**
 * Butter Knife binding for MyRecordActivity: fills two fields. unbind() clears them and may run
 * only once.
 */
public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordActivity_ViewBinding(MyRecordActivity target, View source) {
    this.target = target;

    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", FrameLayout.class);
    target.mainRootView = Utils.findRequiredViewAsType(source, R.id.main_rootview, "field 'mainRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMain = null;
    target.mainRootView = null;
  }
}
