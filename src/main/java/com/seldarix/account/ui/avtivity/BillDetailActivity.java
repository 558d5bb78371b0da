/*
 * Lists the stored bills of one type in a recycler view, with a radio group switching between
 * expense and income. initViews binds the views, attaches the adapter and picks the starting
 * button. action then loads the first list. Every later check change reloads it through showBills,
 * which reads the radio buttons rather than the listener's checkedId.
 */
package com.seldarix.account.ui.avtivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.seldarix.account.R;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.ui.adapter.BillAdapter;
import com.seldarix.account.util.AccountUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * All bills of the checked type (EXTRA_TYPE at start), newest first.
 */
public class BillDetailActivity extends ABaseActivity {
    public static final String EXTRA_TYPE = "type";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ultimate_recycler_view)
    UltimateRecyclerView mUltimateRecyclerView;
    @BindView(R.id.ll_title_return)
    FrameLayout mLlTitleReturn;
    @BindView(R.id.rb_expend)
    RadioButton mRbExpend;
    @BindView(R.id.rb_income)
    RadioButton mRbIncome;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;

    /**
     * Created with the activity, so initViews can attach it once and each showBills only replaces
     * its bills.
     */
    private final BillAdapter mAdapter = new BillAdapter();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mUltimateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUltimateRecyclerView.setAdapter(mAdapter);
        // Checked before the listener is attached, so this choice triggers no load of its own;
        // action does the first load. A missing or expense extra leaves the layout's default
        // button checked.
        if (getIntent().getIntExtra(EXTRA_TYPE, AccountModel.TYPE_EXPEND) == AccountModel.TYPE_INCOME) {
            mRbIncome.setChecked(true);
        }
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showBills();
            }
        });
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        showBills();
    }

    private void showBills() {
        int type = mRbIncome.isChecked() ? AccountModel.TYPE_INCOME : AccountModel.TYPE_EXPEND;
        // The range 0 to Long.MAX_VALUE covers every date from the epoch on, so only the type
        // narrows the query.
        mAdapter.setBills(AccountUtils.bills(0, Long.MAX_VALUE, type));
    }

    @OnClick(R.id.ll_title_return)
    void onViewClicked() {
        finish();
    }
}
