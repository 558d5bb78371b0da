package com.seldarix.account.ui.avtivity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.seldarix.account.R;

public class AddAccountActivity extends ABaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
    }
}
