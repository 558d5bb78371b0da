/*
 * Connects a NewListVideoViewHolder to its row layout: the constructor finds each required view by
 * id, casts it and stores it in the holder's matching field, and unbind sets those fields back to
 * null. No click listeners are bound here, and unbind may run only once.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class NewListVideoViewHolder_ViewBinding implements Unbinder {
  private NewListVideoViewHolder target;

  @UiThread
  public NewListVideoViewHolder_ViewBinding(NewListVideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so the layout must contain all five views.
    target.viewholderTitle = Utils.findRequiredViewAsType(source, R.id.viewholder_title, "field 'viewholderTitle'", TextView.class);
    target.viewholderCenterimage = Utils.findRequiredViewAsType(source, R.id.viewholder_centerimage, "field 'viewholderCenterimage'", ImageView.class);
    target.viewholderOrange = Utils.findRequiredViewAsType(source, R.id.viewholder_orange, "field 'viewholderOrange'", TextView.class);
    target.viewholderCommentnum = Utils.findRequiredViewAsType(source, R.id.viewholder_commentnum, "field 'viewholderCommentnum'", TextView.class);
    target.viewholderShowtime = Utils.findRequiredViewAsType(source, R.id.viewholder_showtime, "field 'viewholderShowtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListVideoViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewholderTitle = null;
    target.viewholderCenterimage = null;
    target.viewholderOrange = null;
    target.viewholderCommentnum = null;
    target.viewholderShowtime = null;
  }
}
