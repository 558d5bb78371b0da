/*
 * Lists the user's submitted suggestions and feedback. initView sets the title, prepares the
 * RecyclerView with a CallBackListAdapter, then creates and attaches CallBackPresenter, which
 * delivers pages through onCallBackList. Tapping the tip row opens CallBackSubmitActivity, and the
 * back image finishes the screen.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.adapter.CallBackListAdapter;
import com.calvomex.topnews.model.CallBackModel;
import com.calvomex.topnews.mvpview.CallBackMvpView;
import com.calvomex.topnews.presenter.CallBackPresenter;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.List;

public class CallBackActivity extends GiftAndActionActivity implements CallBackMvpView {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;

    public static Intent getIntent(Context context) {
        return new Intent(context, CallBackActivity.class);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_callback;
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("建议与反馈");
        maiyaTitleCenter.setTextSize(17);

        // The list is prepared before createPresenter, so the adapter already exists whenever a
        // page arrives.
        initList();

        createPresenter();
    }

    private void initList() {
        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // An existing adapter is reused rather than replaced.
        if (callBackListAdapter == null)
            callBackListAdapter = new CallBackListAdapter(this);
        refreshRecyclerview.setAdapter(callBackListAdapter);
        // Pull-to-refresh is disabled, yet the swipe layout is still told to stop refreshing on
        // each result.
        refreshSwipe.setEnabled(false);
    }

    private CallBackListAdapter callBackListAdapter;

    private CallBackPresenter callBackPresenter;

    private void createPresenter() {
        callBackPresenter = new CallBackPresenter(this);
        callBackPresenter.attach(this);
    }

    @OnClick({R.id.maiya_title_left_img, R.id.callback_tip_relative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.callback_tip_relative:
                startActivity(CallBackSubmitActivity.getIntent(this));
                break;
        }
    }

    /**
     * Page 1 goes through addDatasOnly and later pages go through addData; for example, mPage 2
     * hands its list to addData. A failed result only tells the list there is nothing more to load
     * and shows no error.
     */
    @Override
    public void onCallBackList(boolean isOk, List<CallBackModel.DataBean> callList, int mPage) {
        refreshSwipe.setRefreshing(false);
        if (isOk) {
            if (mPage == 1) {
                callBackListAdapter.addDatasOnly(callList);
            } else
                callBackListAdapter.addData(callList);
        } else {
            refreshRecyclerview.noMoreLoading();
        }
    }
}
