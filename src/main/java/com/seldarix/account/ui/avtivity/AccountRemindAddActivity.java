package com.seldarix.account.ui.avtivity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.seldarix.account.R;

public class AccountRemindAddActivity extends ABaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_remind_add;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
    }
}
