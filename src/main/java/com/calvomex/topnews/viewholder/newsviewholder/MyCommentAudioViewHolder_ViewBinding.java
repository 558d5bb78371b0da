/*
 * Connects a MyCommentAudioViewHolder to its row layout: the constructor looks up each view by id
 * in source, casts it to the field's type and stores it in the holder. It also gives iv_play and
 * ivPrise click listeners that forward to the holder's onClick. unbind reverses this by clearing
 * the fields and detaching both listeners, and may run only once after the constructor.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.ComListWaveView;
import com.calvomex.topnews.widget.RoundImageView;

public class MyCommentAudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyCommentAudioViewHolder target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View ivPlayView;
  private View ivPriseView;

  @UiThread
  public MyCommentAudioViewHolder_ViewBinding(final MyCommentAudioViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the layout lacks the id or the view
    // has another type; the quoted text names the field in that message.
    target.iv_head_reply = Utils.findRequiredViewAsType(source, R.id.iv_head_reply, "field 'iv_head_reply'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_play_story = Utils.findRequiredViewAsType(source, R.id.iv_play_story, "field 'iv_play_story'", ImageView.class);
    target.tv_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tv_reply_name'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    // Looked up once and used both as the field and as the click target, so the message names both
    // field and method.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_agree_num = Utils.findRequiredViewAsType(source, R.id.tv_agree_num, "field 'tv_agree_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPrise, "field 'ivPrise' and method 'onClick'");
    target.ivPrise = Utils.castView(view, R.id.ivPrise, "field 'ivPrise'", ImageView.class);
    ivPriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvRecordWave = Utils.findRequiredViewAsType(source, R.id.wvRecordWave, "field 'wvRecordWave'", ComListWaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAudioViewHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_reply = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_play_story = null;
    target.tv_reply_name = null;
    target.tv_reply_content = null;
    target.iv_play = null;
    target.tv_content = null;
    target.tv_agree_num = null;
    target.ivPrise = null;
    target.wvRecordWave = null;

    // Removing the listeners drops the views' references back to the holder.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivPriseView.setOnClickListener(null);
    ivPriseView = null;
  }
}
