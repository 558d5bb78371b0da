/*
 * Binds the views of one voice comment item onto a VoiceViewHolder's fields and routes clicks on
 * three of them to the holder's onClick, then undoes all of it in unbind. The constructor looks
 * each view up by id under the source view and casts it to the field's type; ButterKnife's Utils
 * raises an exception naming the field when a required view is absent or has another type. The
 * three clickable views are also kept in this object's own fields, since unbind must reach them to
 * detach their listeners after the holder's fields are nulled. unbind works once per binding; a
 * second call throws.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.ComListWaveView;
import com.calvomex.topnews.widget.RoundImageView;

public class VoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VoiceViewHolder target;

  /**
   * Clickable view kept here only so unbind can remove its click listener.
   */
  private View view2131296771;

  private View view2131296747;

  private View view2131296690;

  @UiThread
  public VoiceViewHolder_ViewBinding(final VoiceViewHolder target, View source) {
    this.target = target;

    View view;
    target.allcommentitem_header = Utils.findRequiredViewAsType(source, R.id.allcommentitem_header, "field 'allcommentitem_header'", RoundImageView.class);
    target.allcommentitem_nickname = Utils.findRequiredViewAsType(source, R.id.allcommentitem_nickname, "field 'allcommentitem_nickname'", TextView.class);
    target.allcommentitem_time = Utils.findRequiredViewAsType(source, R.id.allcommentitem_time, "field 'allcommentitem_time'", TextView.class);
    target.ivPriseCount = Utils.findRequiredViewAsType(source, R.id.iv_prise_count, "field 'ivPriseCount'", TextView.class);
    // Each clickable view is found as a plain View first because the same reference is needed for
    // the cast field, the kept field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_prise, "field 'ivPrise' and method 'onClick'");
    target.ivPrise = Utils.castView(view, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    view2131296771 = view;
    // ButterKnife's debouncing listener drops a click that follows another in quick succession and
    // passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick, so the holder must tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.huifu = Utils.findRequiredViewAsType(source, R.id.huifu, "field 'huifu'", TextView.class);
    target.anickname = Utils.findRequiredViewAsType(source, R.id.anickname, "field 'anickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audition, "field 'iv_audition' and method 'onClick'");
    target.iv_audition = Utils.castView(view, R.id.iv_audition, "field 'iv_audition'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wvRecord = Utils.findRequiredViewAsType(source, R.id.wv_record, "field 'wvRecord'", ComListWaveView.class);
    target.voicelong = Utils.findRequiredViewAsType(source, R.id.voicelong, "field 'voicelong'", TextView.class);
    target.textnote = Utils.findRequiredViewAsType(source, R.id.textnote, "field 'textnote'", TextView.class);
    target.hfuser = Utils.findRequiredViewAsType(source, R.id.hfuser, "field 'hfuser'", TextView.class);
    target.hfkong = Utils.findRequiredViewAsType(source, R.id.hfkong, "field 'hfkong'", TextView.class);
    target.hfuser_content = Utils.findRequiredViewAsType(source, R.id.hfuser_content, "field 'hfuser_content'", TextView.class);
    target.more_comments = Utils.findRequiredViewAsType(source, R.id.more_comments, "field 'more_comments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hf_comment, "field 'hf_comment' and method 'onClick'");
    target.hf_comment = Utils.castView(view, R.id.hf_comment, "field 'hf_comment'", RelativeLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field 'part1'", RelativeLayout.class);
    target.voiceline = Utils.findRequiredViewAsType(source, R.id.voiceline, "field 'voiceline'", LinearLayout.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.part3, "field 'part3'", RelativeLayout.class);
    target.allreplys = Utils.findRequiredViewAsType(source, R.id.allreplys, "field 'allreplys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceViewHolder target = this.target;
    // Guards against a second unbind, where target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later call hits the guard above.
    this.target = null;

    target.allcommentitem_header = null;
    target.allcommentitem_nickname = null;
    target.allcommentitem_time = null;
    target.ivPriseCount = null;
    target.ivPrise = null;
    target.huifu = null;
    target.anickname = null;
    target.iv_audition = null;
    target.wvRecord = null;
    target.voicelong = null;
    target.textnote = null;
    target.hfuser = null;
    target.hfkong = null;
    target.hfuser_content = null;
    target.more_comments = null;
    target.hf_comment = null;
    target.part1 = null;
    target.voiceline = null;
    target.part3 = null;
    target.allreplys = null;

    // Removing the listener drops the anonymous class that holds the old holder, so the view no
    // longer references it once unbound.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
