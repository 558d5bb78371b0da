/*
 * Binds the views of AccountRemindAddActivity's layout to its fields and wires clicks on two rows,
 * in addition to what BaseToolBarActivity_ViewBinding binds. The constructor calls super first and
 * then looks up each id under the source view. unbind reverses this by clearing the activity's
 * fields and listeners, then hands off to super.unbind.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.suke.widget.SwitchButton;

public class AccountRemindAddActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private AccountRemindAddActivity target;

  /**
   * Kept so that unbind removes the listener from the same view it was set on.
   */
  private View relRemindPeriodView;

  private View relRemindTimeView;

  @UiThread
  public AccountRemindAddActivity_ViewBinding(AccountRemindAddActivity target) {
    // With the window's decor view as the source, each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRemindAddActivity_ViewBinding(AccountRemindAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing,
    // and castView throws if the view is not a RelativeLayout. A layout change that breaks a
    // binding therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.rel_remind_period, "field 'mRelRemindPeriod' and method 'onViewClicked'");
    target.mRelRemindPeriod = Utils.castView(view, R.id.rel_remind_period, "field 'mRelRemindPeriod'", RelativeLayout.class);
    relRemindPeriodView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely. Both rows call
    // the same onViewClicked, which receives the clicked View and can tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_remind_time, "field 'mRelRemindTime' and method 'onViewClicked'");
    target.mRelRemindTime = Utils.castView(view, R.id.rel_remind_time, "field 'mRelRemindTime'", RelativeLayout.class);
    relRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchVibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'mSwitchVibrate'", SwitchButton.class);
    target.mSwitchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'mSwitchSound'", SwitchButton.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mEtRemindContent = Utils.findRequiredViewAsType(source, R.id.et_remind_content, "field 'mEtRemindContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AccountRemindAddActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelRemindPeriod = null;
    target.mRelRemindTime = null;
    target.mSwitchVibrate = null;
    target.mSwitchSound = null;
    target.mTvPeriod = null;
    target.mTvTime = null;
    target.mEtRemindContent = null;

    relRemindPeriodView.setOnClickListener(null);
    relRemindPeriodView = null;
    relRemindTimeView.setOnClickListener(null);
    relRemindTimeView = null;

    // super.unbind runs last, so the base binding's fields are cleared after this class's fields.
    super.unbind();
  }
}
