/*
 * Assigns the time, title and divider views of a Recommend24ViewHolder from the root view by id
 * and nulls them on unbind. A missing id throws while binding, and unbind may run only once.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class Recommend24ViewHolder_ViewBinding implements Unbinder {
  private Recommend24ViewHolder target;

  @UiThread
  public Recommend24ViewHolder_ViewBinding(Recommend24ViewHolder target, View source) {
    this.target = target;

    target.recommend24Time = Utils.findRequiredViewAsType(source, R.id.recommend24_time, "field 'recommend24Time'", TextView.class);
    target.recommend24Detial = Utils.findRequiredViewAsType(source, R.id.recommend24_detial, "field 'recommend24Detial'", TextView.class);
    // The divider is bound as a plain View, so no type check applies; the id only has to be
    // present.
    target.recommend24View = Utils.findRequiredView(source, R.id.recommend24_view, "field 'recommend24View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Recommend24ViewHolder target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend24Time = null;
    target.recommend24Detial = null;
    target.recommend24View = null;
  }
}
