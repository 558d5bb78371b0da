/*
 * Connects AllCommentViewHolder's view fields to the views in an inflated row and clears them on
 * unbind. The constructor fills each field by id, and unbind drops both the holder and its view
 * references.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.RoundImageView;

public class AllCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what lets a second unbind be detected.
   */
  private AllCommentViewHolder target;

  @UiThread
  public AllCommentViewHolder_ViewBinding(AllCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted field name goes into that message.
    target.allcommentitemHeader = Utils.findRequiredViewAsType(source, R.id.allcommentitem_header, "field 'allcommentitemHeader'", RoundImageView.class);
    target.allcommentitemNickname = Utils.findRequiredViewAsType(source, R.id.allcommentitem_nickname, "field 'allcommentitemNickname'", TextView.class);
    target.allcommentitemCommentcontent = Utils.findRequiredViewAsType(source, R.id.allcommentitem_commentcontent, "field 'allcommentitemCommentcontent'", TextView.class);
    target.allcommentitemOpenall = Utils.findRequiredViewAsType(source, R.id.allcommentitem_openall, "field 'allcommentitemOpenall'", TextView.class);
    target.allcommentitemTime = Utils.findRequiredViewAsType(source, R.id.allcommentitem_time, "field 'allcommentitemTime'", TextView.class);
    target.allcommentitemFeedback = Utils.findRequiredViewAsType(source, R.id.allcommentitem_feedback, "field 'allcommentitemFeedback'", TextView.class);
    target.allcommentitemDing = Utils.findRequiredViewAsType(source, R.id.allcommentitem_ding, "field 'allcommentitemDing'", TextView.class);
    target.allcommentitemAllComment = Utils.findRequiredViewAsType(source, R.id.allcommentitem_allComment, "field 'allcommentitemAllComment'", TextView.class);
    target.allcommentitemMorecomment = Utils.findRequiredViewAsType(source, R.id.allcommentitem_morecomment, "field 'allcommentitemMorecomment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentViewHolder target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the holder from keeping the row's views alive after unbind.
    target.allcommentitemHeader = null;
    target.allcommentitemNickname = null;
    target.allcommentitemCommentcontent = null;
    target.allcommentitemOpenall = null;
    target.allcommentitemTime = null;
    target.allcommentitemFeedback = null;
    target.allcommentitemDing = null;
    target.allcommentitemAllComment = null;
    target.allcommentitemMorecomment = null;
  }
}
