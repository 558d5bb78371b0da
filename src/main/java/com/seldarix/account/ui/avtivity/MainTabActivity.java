/*
 * Builds the main screen's tab bar with three fragment tabs: chart, card and me, in that order.
 * The add-bill button opens AddAccountActivity. The tab host is set up to swap fragments into
 * tab_content before any tab is added.
 */
package com.seldarix.account.ui.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.ui.fragments.FragmentCard;
import com.seldarix.account.ui.fragments.FragmentChart;
import com.seldarix.account.ui.fragments.FragmentMe;
import com.seldarix.account.view.MyFragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The account book's main screen: chart, card and "me" tabs, and the button that adds a bill.
 */
public class MainTabActivity extends ABaseActivity {

    @BindView(R.id.tab_content)
    FrameLayout mTabContent;
    @BindView(R.id.tab_host)
    MyFragmentTabHost mTabHost;
    @BindView(R.id.iv_add_bill)
    ImageView mIvAddBill;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // setup comes first because it gives the host the fragment manager and the container that
        // the tab fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        addTab("chart", R.string.account_tab_chart, FragmentChart.class);
        addTab("card", R.string.account_tab_card, FragmentCard.class);
        addTab("me", R.string.account_tab_me, FragmentMe.class);
    }

    /**
     * There is nothing to load here, since each tab's fragment fills itself.
     */
    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
    }

    private void addTab(String tag, int title, Class<?> fragment) {
        // The indicator is inflated without attaching, so the tab widget adds it itself when the
        // tab is added. The tag names the tab within the host.
        TextView indicator = (TextView) getLayoutInflater()
                .inflate(R.layout.account_tab_indicator, mTabHost.getTabWidget(), false);
        indicator.setText(title);
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator), fragment, null);
    }

    @OnClick(R.id.iv_add_bill)
    void onViewClicked() {
        startActivity(new Intent(this, AddAccountActivity.class));
    }
}
