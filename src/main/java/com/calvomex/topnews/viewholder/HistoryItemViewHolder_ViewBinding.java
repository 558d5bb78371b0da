/*
 * Assigns the four views of a HistoryItemViewHolder from the root view by id and sets them back to
 * null on unbind. Each lookup throws, naming the field, if the id is absent or the view is not of
 * the declared type, so the row layout must provide all four. The binding holds its target until
 * unbind, which throws if it is called a second time.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class HistoryItemViewHolder_ViewBinding implements Unbinder {
  private HistoryItemViewHolder target;

  @UiThread
  public HistoryItemViewHolder_ViewBinding(HistoryItemViewHolder target, View source) {
    this.target = target;

    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", TextView.class);
    target.historyDelete = Utils.findRequiredViewAsType(source, R.id.history_delete, "field 'historyDelete'", ImageView.class);
    target.historyTop = Utils.findRequiredViewAsType(source, R.id.history_top, "field 'historyTop'", RelativeLayout.class);
    target.historyBottom = Utils.findRequiredViewAsType(source, R.id.history_bottom, "field 'historyBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemViewHolder target = this.target;
    // target is nulled on the first unbind, so reaching here with null means the fields were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContent = null;
    target.historyDelete = null;
    target.historyTop = null;
    target.historyBottom = null;
  }
}
