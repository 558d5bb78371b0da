/*
 * Binds the one title TextView of a CommentHeaderViewHolder from its root view and clears it on
 * unbind. A missing or wrongly typed id throws while binding, and unbind may run only once.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class CommentHeaderViewHolder_ViewBinding implements Unbinder {
  private CommentHeaderViewHolder target;

  @UiThread
  public CommentHeaderViewHolder_ViewBinding(CommentHeaderViewHolder target, View source) {
    this.target = target;

    target.viewholderCommenttitle = Utils.findRequiredViewAsType(source, R.id.viewholder_commenttitle, "field 'viewholderCommenttitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHeaderViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewholderCommenttitle = null;
  }
}
