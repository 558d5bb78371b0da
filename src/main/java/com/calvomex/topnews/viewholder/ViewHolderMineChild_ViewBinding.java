/*
 * Binds the icon, title and info views of a ViewHolderMineChild from the root view by id and nulls
 * them on unbind. Each lookup throws if its id is missing or the view has another type, and unbind
 * throws if called twice.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ViewHolderMineChild_ViewBinding implements Unbinder {
  private ViewHolderMineChild target;

  @UiThread
  public ViewHolderMineChild_ViewBinding(ViewHolderMineChild target, View source) {
    this.target = target;

    target.mineChildIcon = Utils.findRequiredViewAsType(source, R.id.mine_child_icon, "field 'mineChildIcon'", ImageView.class);
    target.mineChildTitle = Utils.findRequiredViewAsType(source, R.id.mine_child_title, "field 'mineChildTitle'", TextView.class);
    target.mineChildInfo = Utils.findRequiredViewAsType(source, R.id.mine_child_info, "field 'mineChildInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMineChild target = this.target;
    // target is set to null after the first unbind, so null here means this is a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineChildIcon = null;
    target.mineChildTitle = null;
    target.mineChildInfo = null;
  }
}
