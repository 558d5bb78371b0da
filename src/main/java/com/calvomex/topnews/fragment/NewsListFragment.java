/*
 * Shows one page of a news category as a pull-to-refresh, load-more list and hands each request to
 * a NewsListPresenter built from the category id and model passed in through getInstance. Results
 * come back through onNewsListDataOk and onNewsListDataFail, and their page argument picks the
 * case: 1 fills the list, -1 prepends a refreshed batch, and any other value appends. Only the
 * page with index 0 loads by itself in setupOthers. Other pages load when an EventBus SELECT_PAGE
 * event carrying their index arrives. A fail view replaces the list when a first load fails with
 * nothing shown, and tapping it retries.
 */
package com.calvomex.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.Action1Activity;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.NewsContentActivity;
import com.calvomex.topnews.adapter.NomalNewsListAdapter;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.NewsListMvpView;
import com.calvomex.topnews.presenter.NewsListPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends NewsListTipFragment<NewsListPresenter> implements NewsListMvpView {

    /**
     * Page position in the pager, -1 until onCreate reads the arguments; it is matched against the
     * integer in SELECT_PAGE events.
     */
    private int mIndex = -1;
    /**
     * Expected as the extra integer of a SELECT_PAGE event that asks for a first load;
     * ACTIVE2REFRESH asks for a refresh of items already shown.
     */
    private static final int MFRAGMENTTYPE = 10001;
    private static final int ACTIVE2REFRESH = 10003;

    /**
     * Kept across view recreation, so items already loaded survive when initWidgets runs again.
     */
    private NomalNewsListAdapter mNomalNewsListAdapter;

    private int mCatid;

    private String mModel;

    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;

    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout refreshSwipe;

    @BindView(R.id.full_refresh_relative)
    RelativeLayout fullRefreshRelative;

    @BindView(R.id.full_refresh_image)
    ImageView fullRefreshImage;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;

    /**
     * The bundle keys must match those read in onCreate, where a missing int falls back to -1.
     */
    public static Fragment getInstance(int position, int mCatid, String mModel) {
        NewsListFragment mFragment = new NewsListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("pageIndex", position);
        mBundle.putInt("catid", mCatid);
        mBundle.putString("model", mModel);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        mIndex = mBundle.getInt("pageIndex", -1);
        mCatid = mBundle.getInt("catid", -1);
        mModel = mBundle.getString("model");

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_newslist_layout;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A reused adapter already holds items from an earlier view, so the full-screen loading
        // overlay is hidden at once.
        if (mNomalNewsListAdapter == null) {
            mNomalNewsListAdapter = new NomalNewsListAdapter(getActivity());
        } else {
            fullRefreshRelative.setVisibility(View.GONE);
        }
        refreshRecyclerview.setAdapter(mNomalNewsListAdapter);


        refreshSwipe.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));

        refreshSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                dealRefresh();

            }
        });


        refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
                dealLoading();
            }
        });

        refreshRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        refreshRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        mNomalNewsListAdapter.setOnItemViewClickListener(new NomalNewsListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position, View itemView) {
                clickItem(position, itemView);
            }
        });

    }

    /**
     * Refreshes using the id of the first item that has one. On an empty list it also issues a
     * full load, and the loop leaves id null.
     */
    protected void dealRefresh() {
        if (mNomalNewsListAdapter.getDataSource().isEmpty()) {
            mPresenter.getNewsListData();
        }
        String id = null;
        for (NewsBean bean : mNomalNewsListAdapter.getDataSource()) {
            id = bean.getId();
            if (!TextUtils.isEmpty(id)) {
                break;
            }
        }
        mPresenter.getNewsRefreshListData(id);
    }

    /**
     * Scans from the end for the last item with a non-empty id and asks for the next page after
     * it. Any exception is reported as page 2, which onNewsListDataFail turns into noMoreLoading.
     */
    private void dealLoading() {
        try {
            String loadId = null;
            List<NewsBean> dataSource = mNomalNewsListAdapter.getDataSource();
            for (int index = dataSource.size() - 1; index > 0; index--) {
                NewsBean bean = dataSource.get(index);
                String id = bean.getId();
                if (!TextUtils.isEmpty(id)) {
                    loadId = id;
                    break;
                }
            }
            mPresenter.getNewsLoadingListData(loadId);
        } catch (Exception e) {
            onNewsListDataFail(2);
        }
    }

    /**
     * Taps are ignored for ads and for items with no model, which includes the REFRESH_TIP header
     * because it never gets one. "page" and "pagefull" open the item's titleurl in ActionActivity
     * or Action1Activity, and any other model opens NewsContentActivity with the whole bean.
     */
    private void clickItem(int position, View itemView) {
        NewsBean mNewsBean = mNomalNewsListAdapter.getDataSource().get(position);
        if (mNewsBean.getModel() == null || "adv".equals(mNewsBean.getModel())) {
            return;
        }
        if ("page".equals(mNewsBean.getModel())) {
            startActivity(ActionActivity.getNewIntent(getActivity(), mNewsBean.getTitleurl()));

        } else if ("pagefull".equals(mNewsBean.getModel())) {
            startActivity(Action1Activity.getIntent(getActivity(), mNewsBean.getTitleurl()));

        } else {
            startActivity(NewsContentActivity.getIntent(getActivity(), mNewsBean));
        }
    }

    @Override
    protected NewsListPresenter createPresenters() {
        return new NewsListPresenter(this, mCatid, mModel);
    }

    @Override
    protected void setupOthers() {
        // Only the first page loads on setup, and only if nothing is shown yet.
        if (mNomalNewsListAdapter.getDataSource().isEmpty() && mIndex == 0) {
            dealFailView(false);
            refreshSwipe.setRefreshing(true);
            mPresenter.getNewsListData();
        }
    }

    @Override
    public void onNewsListDataFail(int mPage) {
        fullRefreshRelative.setVisibility(View.GONE);
        refreshSwipe.setRefreshing(false);
        if (mPage > 1) {
            refreshRecyclerview.noMoreLoading();
        } else if (mPage == -1) {
            // With a network the tip fades out by itself; without one it stays until hitTip hides
            // it.
            showTip(MaiYaUtils.isNetworkAvailable(getActivity()) ? "暂无更新内容" : "网络链接失败", MaiYaUtils.isNetworkAvailable(getActivity()));
        } else {
            if (mNomalNewsListAdapter.getDataSource().size() == 0) {
                dealFailView(true);
            }
        }
    }

    /**
     * The fail view and the swipe container are always shown opposite each other. Tapping the fail
     * view hides it and reloads from scratch, and the listener is set again on each call.
     */
    private void dealFailView(boolean show) {
        failLinear.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshSwipe.setVisibility(!show ? View.VISIBLE : View.GONE);
        failLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealFailView(false);
                mPresenter.getNewsListData();
            }
        });
    }

    @Override
    public void onNewsListDataOk(List<NewsBean> datas, int mPage) {
        int refreshCount = 0;
        List<NewsBean> mNewDatas = new ArrayList<>();
        for (NewsBean bean : datas) {
            if (bean.getModel().equals("adv")) {
                mNewDatas.add(bean);
            } else {
                refreshCount++;
                // Type SHIPIN is remapped to NEWS_LIST_VIDEO before the adapter sees the item.
                if (bean.getType() == NomalNewsListAdapter.SHIPIN) bean.setType(NomalNewsListAdapter.NEWS_LIST_VIDEO);
                mNewDatas.add(bean);
            }
        }
        // Any tip left from an earlier failed refresh fades out once data arrives.
        hitTip();
        refreshSwipe.setRefreshing(false);
        fullRefreshRelative.setVisibility(View.GONE);
        if (mPage == 1) {
            mNomalNewsListAdapter.addDatasOnly(mNewDatas);
        } else if (mPage == -1) {
            // The CLICK_2_REFRESH marker closes a refreshed batch only when the batch is non-empty.
            if (mNewDatas.size() > 0) {
                NewsBean nomoreNews = new NewsBean();
                nomoreNews.setType(NomalNewsListAdapter.CLICK_2_REFRESH);
                nomoreNews.setModel("news");
                mNewDatas.add(nomoreNews);
            }
            // The REFRESH_TIP header is always prepended and carries refreshCount, so an empty
            // refresh still shows a header with 0.
            NewsBean nomoreNews = new NewsBean();
            nomoreNews.setType(NomalNewsListAdapter.REFRESH_TIP);
            nomoreNews.setTipDetial(refreshCount);
            mNewDatas.add(0, nomoreNews);
            mNomalNewsListAdapter.addToFirst(mNewDatas);
            refreshRecyclerview.smoothScrollToPosition(0);
        } else {


            mNomalNewsListAdapter.addData(mNewDatas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent mMessage) {
        if (mMessage.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && mMessage.getmInteger() == mIndex && mMessage.getExpandInteger() == MFRAGMENTTYPE) {
            dealFailView(false);
            if (mNomalNewsListAdapter.getDataSource().isEmpty()) {
                fullRefreshRelative.setVisibility(View.VISIBLE);
                mPresenter.getNewsListData();
            }

        } else if (mMessage.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && mMessage.getmInteger() == mIndex && mMessage.getExpandInteger() == ACTIVE2REFRESH) {
            dealFailView(false);
            if (!mNomalNewsListAdapter.getDataSource().isEmpty()) {

                refreshSwipe.setRefreshing(true);
                dealRefresh();

            }

        }
    }


    @Override
    public int getCatid() {
        return mCatid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
