/*
 * Wires a MessageDialog to its layout. The message_title and message_context views go into
 * messageTitle and messageContext as TextViews. The message_cance and message_enter views send
 * clicks through debouncing listeners to the dialog's onClick(View). The constructor must run
 * before those fields are used, and unbind() nulls them, detaches both listeners and throws on a
 * second call.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for MessageDialog: fills two fields and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class MessageDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null to detect that it already ran.
   */
  private MessageDialog target;

  private View messageCanceView;
  private View messageEnterView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageContext = Utils.findRequiredViewAsType(source, R.id.message_context, "field 'messageContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_cance, "method 'onClick'");
    messageCanceView = view;
    // Both click views share one handler, so onClick must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_enter, "method 'onClick'");
    messageEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageContext = null;

    // Removing the listeners drops their captured reference to the dialog.
    messageCanceView.setOnClickListener(null);
    messageCanceView = null;
    messageEnterView.setOnClickListener(null);
    messageEnterView = null;
  }
}
