/*
 * Attaches the calendar screen's views, found under a root view, to the matching fields of
 * CalendarActivity. It also sends clicks on the left and right title frames to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * clears every field and removes both click listeners. It can run only once, and a second call
 * throws IllegalStateException.
 */
package com.seldarix.account.ui.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Holds the left title frame so unbind can remove its listener, since the activity's own field
   * is set to null first.
   */
  private View mLlTitleLeftView;

  private View mLlTitleRightView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The decor view is the window's top-level view, so every id below is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given field text, if the id
    // is missing under source or the view has a different type.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mIvTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    // This view serves as both a field and a click source, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'mLlTitleLeft' and method 'onViewClicked'");
    target.mLlTitleLeft = Utils.castView(view, R.id.ll_title_left, "field 'mLlTitleLeft'", FrameLayout.class);
    mLlTitleLeftView = view;
    // DebouncingOnClickListener ignores any further click that arrives before the previous click
    // has finished on the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id, because both title
        // frames share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", FrameLayout.class);
    mLlTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mTvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'mTvExpend'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mRvDayAccount = Utils.findRequiredViewAsType(source, R.id.rv_day_account, "field 'mRvDayAccount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before any cleanup, so a repeated or nested unbind fails the check
    // above instead of clearing twice.
    this.target = null;

    target.mCalendarView = null;
    target.mIvTitleLeft = null;
    target.mLlTitleLeft = null;
    target.mIvTitleRight = null;
    target.mLlTitleRight = null;
    target.mTvTitleTime = null;
    target.mTvExpend = null;
    target.mTvIncome = null;
    target.mTvAll = null;
    target.mRvDayAccount = null;

    // The anonymous listeners refer to the activity, so removing them here stops the views from
    // keeping the finished activity in memory.
    mLlTitleLeftView.setOnClickListener(null);
    mLlTitleLeftView = null;
    mLlTitleRightView.setOnClickListener(null);
    mLlTitleRightView = null;
  }
}
