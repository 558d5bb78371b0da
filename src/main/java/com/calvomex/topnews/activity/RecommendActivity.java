/*
 * Shows a news list with sticky section headers, pull-to-refresh, a loading indicator and an
 * empty-state label. initView sets up the title bar, the RecyclerView with its adapter and header
 * decoration, the presenter, the item click handler and the refresh handler. The presenter reports
 * back through onProgressShow and on24News, which fills the adapter and records the returned end
 * time in OnlineConfiguration. Pulling to refresh asks the presenter for the news again.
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
import com.calvomex.topnews.adapter.Recommend24Adapter;
import com.calvomex.topnews.adapter.Recommend24StickHeaderAdapter;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.Recommend24Model;
import com.calvomex.topnews.mvpview.Recommend24MvpView;
import com.calvomex.topnews.presenter.Recommnd24Presenter;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.widget.LoadingRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.pnikosis.materialishprogress.ProgressWheel;

public class RecommendActivity extends GiftAndActionActivity implements Recommend24MvpView {


    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;
    @BindView(R.id.search_searchprogress)
    ProgressWheel searchSearchprogress;
    @BindView(R.id.search_loading_text)
    TextView searchLoadingText;
    @BindView(R.id.recommend24_noData)
    TextView recommend24NoData;
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;

    private Recommnd24Presenter mRecommnd24Presenter;
    private Recommend24StickHeaderAdapter recommend24Adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, RecommendActivity.class);
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_recommend_layout;
    }

    @Override
    protected void initView() {

        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);

        maiyaTitleCenter.setText("24小时要闻");
        maiyaTitleCenter.setTextSize(17);


        // The adapter must exist before the decoration, because StickyRecyclerHeadersDecoration
        // takes it to draw the headers. That same instance is then set on the RecyclerView.
        if (recommend24Adapter == null) recommend24Adapter = new Recommend24StickHeaderAdapter(this);

        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(recommend24Adapter);

        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        refreshRecyclerview.addItemDecoration(headersDecor);
        refreshRecyclerview.setAdapter(recommend24Adapter);


        // The presenter is created after the adapter and before the refresh listener, whose
        // onRefresh dereferences mRecommnd24Presenter.
        createPresenter();

        recommend24Adapter.setOnRecommend24Listener(new Recommend24Adapter.OnRecommend24Listener() {
            @Override
            public void onItemClick(NewsBean data) {

                // The tapped item and the flag true are passed to NewsContentActivity.getIntent to
                // open that item.
                startActivity(NewsContentActivity.getIntent(RecommendActivity.this,data,true));

            }
        });

        // Resources.getColor resolves the orange used by the spinning refresh indicator.
        refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
        refreshSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRecommnd24Presenter.get24News();
            }
        });


    }

    /**
     * Each call makes and attaches a new presenter; initView calls it once.
     */
    private void createPresenter() {
        mRecommnd24Presenter = new Recommnd24Presenter(this);
        mRecommnd24Presenter.attach(this);
    }


    @OnClick(R.id.maiya_title_left_img)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void on24News(boolean ok, Recommend24Model.DataBean data) {
        // The refresh spinner is stopped first, so it ends whether or not the request succeeded.
        refreshSwipe.setRefreshing(false);


        if (ok) {

            // The end time from the response is stored in the OnlineConfiguration singleton before
            // the list is filled.
            OnlineConfiguration.getInstance().set_24newsendtime(data.getNewsendtime());

            refreshSwipe.setRefreshing(false);
            // The response's today count is passed as the header position, and the list items are
            // then added to the adapter.
            recommend24Adapter.setHeaderPosition(data.getTodaycount());
            recommend24Adapter.addDatasOnly(data.getLists());
        }

        // The no-data label shows on any failed result and hides on success, even if the returned
        // list is empty.
        recommend24NoData.setVisibility(ok ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onProgressShow(boolean show) {
        // The progress wheel and its loading text always change visibility together.
        searchSearchprogress.setVisibility(show ? View.VISIBLE : View.GONE);
        searchLoadingText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
