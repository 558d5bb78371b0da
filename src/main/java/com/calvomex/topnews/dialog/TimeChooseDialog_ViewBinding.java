/*
 * Wires a TimeChooseDialog to its layout. A DatePicker goes into timechooseDatepicker and an
 * AppCompatTextView into datepickerTime. Debouncing click listeners on the timechoose_cance and
 * timechoose_enter views both call the dialog's onClick(View). A missing view or a view of the
 * wrong class makes the constructor throw IllegalStateException, and unbind() reverses everything
 * and may be called only once.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

/**
 * Butter Knife binding for TimeChooseDialog: fills two fields and sends clicks on two views to
 * onClick(). unbind() clears them and may run only once.
 */
public class TimeChooseDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which checks it to reject a repeat call.
   */
  private TimeChooseDialog target;

  private View timechooseCanceView;
  private View timechooseEnterView;

  @UiThread
  public TimeChooseDialog_ViewBinding(TimeChooseDialog target) {
    // Looks views up in the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeChooseDialog_ViewBinding(final TimeChooseDialog target, View source) {
    this.target = target;

    View view;
    // The layout must hold these exact kinds: a plain TextView at datepicker_time would fail the
    // check, because AppCompatTextView is a subclass of TextView.
    target.timechooseDatepicker = Utils.findRequiredViewAsType(source, R.id.timechoose_datepicker, "field 'timechooseDatepicker'", DatePicker.class);
    target.datepickerTime = Utils.findRequiredViewAsType(source, R.id.datepicker_time, "field 'datepickerTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.timechoose_cance, "method 'onClick'");
    timechooseCanceView = view;
    // Debouncing drops a repeat tap that arrives before the main thread re-enables clicks, so a
    // rapid double tap on enter reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timechoose_enter, "method 'onClick'");
    timechooseEnterView = view;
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
    TimeChooseDialog target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog must not touch the picker or the text view.
    target.timechooseDatepicker = null;
    target.datepickerTime = null;

    timechooseCanceView.setOnClickListener(null);
    timechooseCanceView = null;
    timechooseEnterView.setOnClickListener(null);
    timechooseEnterView = null;
  }
}
