/*
 * Butter Knife binding for FragmentChart. The constructor finds six required views and assigns
 * them to the fragment. It then finds the classify text view, assigns it and attaches a debounced
 * click that calls the fragment's no-argument onViewClicked. unbind may run only once; it nulls
 * all seven fields and detaches the listener.
 */
package com.seldarix.account.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.seldarix.account.view.SliderLayout;

public class FragmentChart_ViewBinding implements Unbinder {
  private FragmentChart target;

  private View tvClassifyView;

  @UiThread
  public FragmentChart_ViewBinding(final FragmentChart target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type throws during binding
    // rather than leaving a null field.
    target.mLlTitleReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_return, "field 'mLlTitleReturn'", FrameLayout.class);
    target.mRbExpend = Utils.findRequiredViewAsType(source, R.id.rb_expend, "field 'mRbExpend'", RadioButton.class);
    target.mRbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'mRbIncome'", RadioButton.class);
    target.mVpChart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'mVpChart'", ViewPager.class);
    target.mTabYearMonth = Utils.findRequiredViewAsType(source, R.id.tab_year_month, "field 'mTabYearMonth'", TabLayout.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    // Kept so unbind can detach the listener after the target reference has been cleared.
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second call hits the check above and throws.
    this.target = null;

    target.mLlTitleReturn = null;
    target.mRbExpend = null;
    target.mRbIncome = null;
    target.mVpChart = null;
    target.mTabYearMonth = null;
    target.mSliderLayout = null;
    target.mTvClassify = null;

    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
  }
}
