package com.calvomex.topnews.activity;

import android.text.TextUtils;
import android.view.View;

import com.seldarix.account.R;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.mvpview.LovelyMvpView;
import com.calvomex.topnews.presenter.LovelyPresenter;
import com.calvomex.topnews.utils.OnlineConfiguration;

/**
 * The news reader's launcher screen: loads the start config, shows the guide on a first run (its
 * button goes on) or the start image, then opens the main screen, after the channel choice when
 * a first run has no chosen channels yet.
 */
public class LovelyActivity extends LovelyExpandActivity implements LovelyMvpView {

    private LovelyPresenter mPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_lovely;
    }

    @Override
    protected void initView() {
        super.initView();
        loveyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        mPresenter = new LovelyPresenter(this);
        mPresenter.attach(this);
    }

    @Override
    public void onAdverticementInfo(AdverticeModel.DataBean info) {
        if (!firstEnter) {
            jump();
        }
    }

    /** count is the try the presenter starts; after ten failed ones the reader goes on without it. */
    @Override
    public void on10Repeat(int count) {
        if (count > 10) {
            mPresenter.removeRequest();
            if (!firstEnter) {
                jump();
            }
        }
    }

    private void jump() {
        if (isFinishing()) {
            return;
        }
        boolean choose = firstEnter && TextUtils.isEmpty(OnlineConfiguration.getInstance().getPreference());
        startActivity(choose ? NewColumnChooseActivity.getIntent(this) : MainActivityActivity.getIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.removeRequest();
        mPresenter.detach();
        super.onDestroy();
    }
}
