/*
 * Binds nine views of VoiceBottomCommentDialog to its fields by id and hooks only the send button
 * to onClick; unbind clears all of them. ButterKnife's findRequiredView throws when an id is
 * missing from the source view, so the layout must contain every id listed here.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class VoiceBottomCommentDialog_ViewBinding implements Unbinder {
  private VoiceBottomCommentDialog target;

  private View view2131296774;

  @UiThread
  public VoiceBottomCommentDialog_ViewBinding(VoiceBottomCommentDialog target) {
    // The one-argument form uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceBottomCommentDialog_ViewBinding(final VoiceBottomCommentDialog target,
      View source) {
    this.target = target;

    View view;
    // The send button is both a field and a click target, so it is also kept in view2131296774 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_send_message_button, "field 'iv_send_message_button' and method 'onClick'");
    target.iv_send_message_button = Utils.castView(view, R.id.iv_send_message_button, "field 'iv_send_message_button'", TextView.class);
    view2131296774 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one press sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the dialog's send handler takes no arguments.
        target.onClick();
      }
    });
    // The remaining views are plain typed lookups without listeners; listeners on them are set by
    // the dialog itself.
    target.et_say_some = Utils.findRequiredViewAsType(source, R.id.et_say_some, "field 'et_say_some'", EditText.class);
    target.ll_begin_record = Utils.findRequiredViewAsType(source, R.id.ll_begin_record, "field 'll_begin_record'", RelativeLayout.class);
    target.ll_say_some = Utils.findRequiredViewAsType(source, R.id.ll_say_some, "field 'll_say_some'", LinearLayout.class);
    target.iv_mic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'iv_mic'", ImageView.class);
    target.iv_ready_record = Utils.findRequiredViewAsType(source, R.id.iv_ready_record, "field 'iv_ready_record'", ImageView.class);
    target.record_over = Utils.findRequiredViewAsType(source, R.id.record_over, "field 'record_over'", RelativeLayout.class);
    target.voicelong = Utils.findRequiredViewAsType(source, R.id.voicelong, "field 'voicelong'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceBottomCommentDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_send_message_button = null;
    target.et_say_some = null;
    target.ll_begin_record = null;
    target.ll_say_some = null;
    target.iv_mic = null;
    target.iv_ready_record = null;
    target.record_over = null;
    target.voicelong = null;
    target.cancel = null;

    // Only the send button got a listener here, so it is the only one detached; listeners the
    // dialog set in code remain.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
