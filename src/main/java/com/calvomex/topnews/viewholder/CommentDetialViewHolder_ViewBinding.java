/*
 * Looks up each @BindView view of a CommentDetialViewHolder in the given root view by id, assigns
 * it to the holder's field, and clears those fields again on unbind. findRequiredViewAsType throws
 * an exception naming the field if an id is missing or the view has another type, so the layout
 * must contain all eight ids. The binding keeps its target until unbind, which may run only once.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.RoundImageView;

public class CommentDetialViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private CommentDetialViewHolder target;

  @UiThread
  public CommentDetialViewHolder_ViewBinding(CommentDetialViewHolder target, View source) {
    this.target = target;

    // The field description passed here appears in the error when the view is absent or of the
    // wrong class; these ids must match the holder's @BindView annotations.
    target.commentdetialheaderHeader = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_header, "field 'commentdetialheaderHeader'", RoundImageView.class);
    target.commentdetialheaderNickname = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_nickname, "field 'commentdetialheaderNickname'", TextView.class);
    target.commentdetialheaderDing = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_ding, "field 'commentdetialheaderDing'", TextView.class);
    target.commentdetialheaderTime = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_time, "field 'commentdetialheaderTime'", TextView.class);
    target.commentdetialheaderCommentContent = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_commentContent, "field 'commentdetialheaderCommentContent'", TextView.class);
    target.commentdetialheaderImage = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_image, "field 'commentdetialheaderImage'", ImageView.class);
    target.commentdetialheaderNewstitle = Utils.findRequiredViewAsType(source, R.id.commentdetialheader_newstitle, "field 'commentdetialheaderNewstitle'", TextView.class);
    target.commenddetialClick2Newscontent = Utils.findRequiredViewAsType(source, R.id.commenddetial_click_2_newscontent, "field 'commenddetialClick2Newscontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetialViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the holder even though the
    // fields are cleared afterwards.
    this.target = null;

    target.commentdetialheaderHeader = null;
    target.commentdetialheaderNickname = null;
    target.commentdetialheaderDing = null;
    target.commentdetialheaderTime = null;
    target.commentdetialheaderCommentContent = null;
    target.commentdetialheaderImage = null;
    target.commentdetialheaderNewstitle = null;
    target.commenddetialClick2Newscontent = null;
  }
}
