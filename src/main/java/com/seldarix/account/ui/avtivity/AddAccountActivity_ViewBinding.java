/*
 * Attaches ten views from AddAccountActivity's layout to its fields and sends clicks on the
 * calendar and remark labels to onViewClicked(View). It implements Unbinder directly, so unbind
 * has no parent binding to call. It clears every field it set and removes both listeners.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

import me.relex.circleindicator.CircleIndicator;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * This reference, and tvRemarkView, let unbind remove the listeners from the exact views they
   * were set on.
   */
  private View tvCalendarView;

  private View tvRemarkView;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // The decor view is used as the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mVpClassify = Utils.findRequiredViewAsType(source, R.id.vp_classify, "field 'mVpClassify'", ViewPager.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    // Looked up with findRequiredView instead of findRequiredViewAsType because the raw view also
    // gets a listener. A missing id or a view that is not a TextView throws IllegalStateException
    // at bind time.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar' and method 'onViewClicked'");
    target.mTvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
    tvCalendarView = view;
    // The debounced listener drops a click that comes too soon after the previous one. It passes
    // the clicked view, so one onViewClicked handles both labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark' and method 'onViewClicked'");
    target.mTvRemark = Utils.castView(view, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mLlTitleContract = Utils.findRequiredViewAsType(source, R.id.ll_title_contract, "field 'mLlTitleContract'", FrameLayout.class);
    target.mRbExpend = Utils.findRequiredViewAsType(source, R.id.rb_expend, "field 'mRbExpend'", RadioButton.class);
    target.mRbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'mRbIncome'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpClassify = null;
    target.mEtCount = null;
    target.mTvCalendar = null;
    target.mTvRemark = null;
    target.mIndicator = null;
    target.mLlTitleContract = null;
    target.mRbExpend = null;
    target.mRbIncome = null;
    target.mRgType = null;
    target.mIvClassify = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
  }
}
