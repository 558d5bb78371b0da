/*
 * Shows one month of a calendar and, under it, the bills of the selected day with that day's
 * expense, income and balance totals. action opens on the day given in EXTRA_DATE, or today, and
 * fills the title and totals itself. After that, paging months updates the title through the month
 * listener, and picking a day reloads that day's bills. When the screen was started for a result,
 * picking a day also returns that day's time and closes the screen.
 */
package com.seldarix.account.ui.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.seldarix.account.R;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.ui.adapter.BillAdapter;
import com.seldarix.account.util.AccountUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A month calendar: the picked day's expense, income, balance and bills. Opened for a result, a
 * picked day (its start, in EXTRA_DATE) is handed back.
 */
public class CalendarActivity extends ABaseActivity {
    public static final String EXTRA_DATE = "date";

    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.iv_title_left)
    ImageView mIvTitleLeft;
    @BindView(R.id.ll_title_left)
    FrameLayout mLlTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.ll_title_right)
    FrameLayout mLlTitleRight;
    @BindView(R.id.tv_title_time)
    TextView mTvTitleTime;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.rv_day_account)
    RecyclerView mRvDayAccount;

    private final BillAdapter mAdapter = new BillAdapter();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The widget's own month bar is hidden. mTvTitleTime and the two title arrows handled in
        // onViewClicked take its place.
        mCalendarView.setTopbarVisible(false);
        mRvDayAccount.setLayoutManager(new LinearLayoutManager(this));
        mRvDayAccount.setAdapter(mAdapter);
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                showMonth(date);
            }
        });
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                showDay(date);
                // getCallingActivity is non-null only when this screen was started with
                // startActivityForResult. Otherwise a pick just shows the day and the screen stays
                // open.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATE, date.getDate().getTime()));
                    finish();
                }
            }
        });
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        // EXTRA_DATE is read as milliseconds. When it is absent the current time is used, so the
        // calendar opens on today.
        CalendarDay day = CalendarDay.from(new Date(getIntent().getLongExtra(EXTRA_DATE, System.currentTimeMillis())));
        // Moving to the month and marking the day are separate calls. Both are made so that the
        // month on show holds the selected day.
        mCalendarView.setCurrentDate(day);
        mCalendarView.setSelectedDate(day);
        // The title and totals for the starting day are filled here directly rather than waiting
        // for a listener.
        showMonth(day);
        showDay(day);
    }

    private void showMonth(CalendarDay month) {
        mTvTitleTime.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getDate()));
    }

    private void showDay(CalendarDay day) {
        long start = day.getDate().getTime();
        // The range runs from the day's start up to, but not including, the start of the next day.
        // A type of -1 asks for bills of both types.
        List<AccountModel> bills = AccountUtils.bills(start, AccountUtils.next(start, Calendar.DAY_OF_MONTH), -1);
        double expend = 0;
        double income = 0;
        // Any bill that is not TYPE_INCOME counts as expense. Example: one income of 50 and one
        // expense of 20 show 50.00, 20.00 and a balance of 30.00.
        for (AccountModel bill : bills) {
            if (bill.getType() == AccountModel.TYPE_INCOME) {
                income += bill.getCount();
            } else {
                expend += bill.getCount();
            }
        }
        mTvExpend.setText(getString(R.string.account_expend_total, AccountUtils.money(expend)));
        mTvIncome.setText(getString(R.string.account_income_total, AccountUtils.money(income)));
        mTvAll.setText(getString(R.string.account_balance_total, AccountUtils.money(income - expend)));
        // The adapter gets the same list the totals were summed from, so the rows and totals
        // always match.
        mAdapter.setBills(bills);
    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right})
    void onViewClicked(View view) {
        // The left arrow pages back one month and the right one forward. The month listener then
        // rewrites the title.
        if (view.getId() == R.id.ll_title_left) {
            mCalendarView.goToPrevious();
        } else {
            mCalendarView.goToNext();
        }
    }
}
