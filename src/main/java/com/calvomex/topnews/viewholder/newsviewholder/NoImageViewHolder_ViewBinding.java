/*
 * Connects a NoImageViewHolder to its layout by finding each of its four required views by id,
 * casting it to the field's type and storing it; unbind clears the fields again and throws if
 * called a second time. No click listeners are involved.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class NoImageViewHolder_ViewBinding implements Unbinder {
  private NoImageViewHolder target;

  @UiThread
  public NoImageViewHolder_ViewBinding(NoImageViewHolder target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes this throw IllegalStateException naming the
    // field.
    target.viewholderTitle = Utils.findRequiredViewAsType(source, R.id.viewholder_title, "field 'viewholderTitle'", TextView.class);
    target.viewholderCommentnum = Utils.findRequiredViewAsType(source, R.id.viewholder_commentnum, "field 'viewholderCommentnum'", TextView.class);
    target.viewholderOrange = Utils.findRequiredViewAsType(source, R.id.viewholder_orange, "field 'viewholderOrange'", TextView.class);
    target.viewholderShowtime = Utils.findRequiredViewAsType(source, R.id.viewholder_showtime, "field 'viewholderShowtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoImageViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewholderTitle = null;
    target.viewholderCommentnum = null;
    target.viewholderOrange = null;
    target.viewholderShowtime = null;
  }
}
