/*
 * Connects CollectItemViewHolder's title field to its view in the inflated row, and clears it
 * again on unbind.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class CollectItemViewHolder_ViewBinding implements Unbinder {
  private CollectItemViewHolder target;

  @UiThread
  public CollectItemViewHolder_ViewBinding(CollectItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView.
    target.collectItemTitle = Utils.findRequiredViewAsType(source, R.id.collect_item_title, "field 'collectItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectItemViewHolder target = this.target;
    // Only the first unbind goes through; after that target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectItemTitle = null;
  }
}
