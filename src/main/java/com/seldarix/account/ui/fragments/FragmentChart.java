/*
 * Shows, for the checked type, the bills of this month and of this year on two pager pages. Each
 * page lists one row per classify, sorted from the largest total down, with a bar for that
 * classify's share of the page total. refresh rebuilds both pages on every resume and whenever the
 * income button's checked state changes. The pages are fixed views kept in mPages, which the pager
 * only adds and removes.
 */
package com.seldarix.account.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.constants.ClassifyRes;
import com.seldarix.account.ui.avtivity.BillDetailActivity;
import com.seldarix.account.util.AccountUtils;
import com.seldarix.account.view.SliderLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The chart tab: this month's and this year's totals per classify of the checked type.
 */
public class FragmentChart extends Fragment {
    /** The pages' periods: this month, this year. */
    private static final int[] PERIODS = {Calendar.MONTH, Calendar.YEAR};
    /**
     * These titles run parallel to PERIODS: index 0 is the month page and index 1 the year page.
     */
    private static final int[] TITLES = {R.string.account_this_month, R.string.account_this_year};

    @BindView(R.id.ll_title_return)
    FrameLayout mLlTitleReturn;
    @BindView(R.id.rb_expend)
    RadioButton mRbExpend;
    @BindView(R.id.rb_income)
    RadioButton mRbIncome;
    @BindView(R.id.vp_chart)
    ViewPager mVpChart;
    @BindView(R.id.tab_year_month)
    TabLayout mTabYearMonth;
    @BindView(R.id.slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;

    private Unbinder mUnbinder;
    /**
     * One page view per period. They are inflated in onCreateView and reused, and refresh writes
     * into them whether or not they are on screen.
     */
    private final View[] mPages = new View[PERIODS.length];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        for (int i = 0; i < mPages.length; i++) {
            // The page is inflated without attaching, because the adapter adds it itself in
            // instantiateItem.
            mPages[i] = inflater.inflate(R.layout.account_chart_page, mVpChart, false);
        }
        mVpChart.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page view itself is returned as the key, so isViewFromObject is a plain
                // identity check.
                container.addView(mPages[position]);
                return mPages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The tabs take their labels from getPageTitle.
        mTabYearMonth.setupWithViewPager(mVpChart);
        // Only mRbIncome has a listener. Any change in its checked state reloads both pages, and
        // checkedType reads the new state.
        mRbIncome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refresh();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up bills that were added on other screens.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    private int checkedType() {
        // Income is used only while the income button is checked; otherwise the type is expense.
        return mRbIncome.isChecked() ? AccountModel.TYPE_INCOME : AccountModel.TYPE_EXPEND;
    }

    private void refresh() {
        int type = checkedType();
        long now = System.currentTimeMillis();
        for (int i = 0; i < PERIODS.length; i++) {
            // Example: on 14 March, the month page covers 1 March 00:00 up to 1 April 00:00, and
            // the year page covers 1 January up to the next 1 January.
            long start = AccountUtils.startOf(now, PERIODS[i]);
            showTotals(mPages[i], type, AccountUtils.bills(start, AccountUtils.next(start, PERIODS[i]), type));
        }
    }

    /**
     * The page's total and a row per classify, largest first, with its share as a bar.
     */
    private void showTotals(View page, int type, List<AccountModel> bills) {
        // The LinkedHashMap keeps classifies in first-seen order before sorting. Each entry sums
        // its bills' counts, and all holds the page total.
        final Map<String, Double> totals = new LinkedHashMap<>();
        double all = 0;
        for (AccountModel bill : bills) {
            Double sum = totals.get(bill.getClassify());
            totals.put(bill.getClassify(), (sum == null ? 0 : sum) + bill.getCount());
            all += bill.getCount();
        }
        List<String> classifies = new ArrayList<>(totals.keySet());
        // The comparator compares b with a, so the largest total comes first. Equal totals keep
        // their first-seen order, because Collections.sort is stable.
        Collections.sort(classifies, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Double.compare(totals.get(b), totals.get(a));
            }
        });
        ((TextView) page.findViewById(R.id.account_chart_total)).setText(getString(
                type == AccountModel.TYPE_INCOME ? R.string.account_income_total : R.string.account_expend_total,
                AccountUtils.money(all)));
        LinearLayout rows = page.findViewById(R.id.account_chart_rows);
        // Old rows are cleared first so that repeated refreshes do not stack rows.
        rows.removeAllViews();
        for (String classify : classifies) {
            // Each row shows the name with its icon, the total and a bar in whole percent of all.
            // Example: 30 out of 120 gives 25. With no bills no rows are made, and the total reads
            // 0.00.
            View row = getLayoutInflater().inflate(R.layout.account_item_chart, rows, false);
            TextView name = row.findViewById(R.id.account_chart_classify);
            name.setText(classify);
            name.setCompoundDrawablesWithIntrinsicBounds(ClassifyRes.icon(getContext(), type, classify), null, null, null);
            ((TextView) row.findViewById(R.id.account_chart_count)).setText(AccountUtils.money(totals.get(classify)));
            ((ProgressBar) row.findViewById(R.id.account_chart_bar)).setProgress((int) Math.round(totals.get(classify) * 100 / all));
            rows.addView(row);
        }
    }

    @OnClick(R.id.tv_classify)
    void onViewClicked() {
        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
        // The checked type is passed on, so the detail screen opens on the same type.
        intent.putExtra(BillDetailActivity.EXTRA_TYPE, checkedType());
        startActivity(intent);
    }
}
