/*
 * Binds the header's one label TextView from the root view by id and clears it on unbind. A
 * missing or wrongly typed view throws while binding, and unbind throws if the binding was already
 * cleared.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class Recommend24HeaderViewHolder_ViewBinding implements Unbinder {
  private Recommend24HeaderViewHolder target;

  @UiThread
  public Recommend24HeaderViewHolder_ViewBinding(Recommend24HeaderViewHolder target, View source) {
    this.target = target;

    target.recommend24headerText = Utils.findRequiredViewAsType(source, R.id.recommend24header_text, "field 'recommend24headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recommend24HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the repeat check above work.
    this.target = null;

    target.recommend24headerText = null;
  }
}
