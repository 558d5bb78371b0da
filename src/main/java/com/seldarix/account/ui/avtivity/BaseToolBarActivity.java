package com.seldarix.account.ui.avtivity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.seldarix.account.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A screen under a toolbar (R.id.toolbar) that shows the activity's label and closes on back.
 */
public abstract class BaseToolBarActivity extends ABaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Binds the views (the subclass's too) and sets the toolbar up; subclasses call it first.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.account_ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
