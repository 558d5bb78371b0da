/*
 * Binds a two-button prompt dialog: the description and title texts are stored in the dialog, and
 * both buttons call its onClick with the tapped view. The buttons are held only in this class, so
 * unbind() can take their listeners off before dropping them.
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
 * Butter Knife binding for AudioRecordDialog: fills two fields and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class AudioRecordDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a later call fails on that check.
   */
  private AudioRecordDialog target;

  private View btn1View;
  private View btn2View;

  @UiThread
  public AudioRecordDialog_ViewBinding(AudioRecordDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecordDialog_ViewBinding(final AudioRecordDialog target, View source) {
    this.target = target;

    View view;
    // Both texts must exist under source with these IDs and be TextViews, or construction throws
    // before any listener is set.
    target.messageContext = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'messageContext'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.tvPromptTitle, "field 'messageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method; only the passed view differs.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onClick'");
    btn2View = view;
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
    AudioRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContext = null;
    target.messageTitle = null;

    // Clearing the listeners stops the buttons from holding the dialog through the captured
    // target.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
