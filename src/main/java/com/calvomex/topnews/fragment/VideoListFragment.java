/*
 * Shows one video column's news list, with pull-to-refresh at the top and load-more at the bottom,
 * backed by a NomalNewsListAdapter that outlives the view. The column's pageIndex, catid and model
 * come from the fragment arguments. Catid and model go to NewsListPresenter, and pageIndex is
 * matched against SELECT_PAGE events on the EventBus. The first tab loads by itself in
 * setupOthers, other tabs load when a SELECT_PAGE event with code 10002 names them, and code 10004
 * triggers a refresh. The presenter answers through onNewsListDataOk and onNewsListDataFail, whose
 * page argument separates first load (1), refresh (-1) and load-more (other values).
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

public class VideoListFragment extends NewsListTipFragment<NewsListPresenter> implements NewsListMvpView {
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView   refreshRecyclerview;
    @BindView(R.id.refresh_swipe)
    SwipeRefreshLayout    refreshSwipe;
    @BindView(R.id.fail_linear)
    LinearLayout          failLinear;
    @BindView(R.id.full_refresh_image)
    ImageView             fullRefreshImage;
    @BindView(R.id.full_refresh_relative)
    RelativeLayout        fullRefreshRelative;
    /**
     * Position of this page among VideoFragment's tabs. It is -1 when no pageIndex argument was
     * given, which matches no position posted from a pager.
     */
    private int             mIndex           = -1;
    private int             mCatid;
    private String          mModel;
    private NomalNewsListAdapter mNomalNewsListAdapter;
    /**
     * Event codes shared with VideoFragment. 10002 arrives while its pager scrolls and asks the
     * page to load if it is empty; 10004 follows ACTIVE2REFRESH_VIDEO and asks for a refresh.
     */
    private final static int ACTIVE2REFRESH = 10004;
    private static final int MFRAGMENTTYPE = 10002;

    /**
     * Stores the same argument keys that VideoFragment writes through Bundler, so onCreate reads
     * pages made either way in the same manner.
     */
    public static Fragment getInstance(int position, int catid, String model, int mFragmenttype) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", position);
        bundle.putInt("catid", catid);
        bundle.putString("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mIndex = bundle.getInt("pageIndex", -1);
        mCatid = bundle.getInt("catid", -1);
        mModel = bundle.getString("model");
        // Registration lasts from onCreate to onDestroy, a span that covers the whole life of the
        // view.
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
                // Returning false leaves every touch to the RecyclerView's own scrolling.
                return false;
            }
        });
        refreshRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter is kept when the view is recreated. The first time, the full-screen
        // placeholder image is set and a new adapter is made; a recreated view hides the
        // placeholder at once.
        if (mNomalNewsListAdapter == null) {
            fullRefreshImage.setImageResource(R.mipmap.maiya_video_fullimage);
            mNomalNewsListAdapter = new NomalNewsListAdapter(getActivity());
        } else {
            fullRefreshRelative.setVisibility(View.GONE);
        }
        refreshRecyclerview.setAdapter(mNomalNewsListAdapter);
        mNomalNewsListAdapter.setOnItemViewClickListener(new NomalNewsListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position, View itemView) {
                clickItem(position, itemView);
            }
        });
    }


    /**
     * An empty list has nothing to refresh from, so a first-page load is made instead. Otherwise
     * the id of the first item that has one is sent. With ids null, "57", "60" the request uses
     * "57"; if no item has an id, nothing is requested.
     */
    protected void dealRefresh() {
        if (mNomalNewsListAdapter.getDataSource().isEmpty()) {
            mPresenter.getNewsListData();
        } else {
            String rid = null;
            List<NewsBean> dataSource = mNomalNewsListAdapter.getDataSource();
            for (NewsBean newsBean : dataSource) {
                rid = newsBean.getId();
                if (!TextUtils.isEmpty(rid)) break;
            }
            if (TextUtils.isEmpty(rid)) return;
            mPresenter.getNewsRefreshListData(rid);
        }
    }

    private void dealLoading() {
        try {
            // id of the last item (from the end, index 0 excluded) that has one
            String preid = null;
            List<NewsBean> dataSource = mNomalNewsListAdapter.getDataSource();
            // The loop stops above 0, so index 0 is never considered. With a one-item list, or no
            // ids at all, preid stays null and null is passed on.
            for (int i = dataSource.size() - 1; i > 0; i--) {
                NewsBean newsBean = dataSource.get(i);
                String id = newsBean.getId();
                if (!TextUtils.isEmpty(id)) {
                    preid = id;
                    break;
                }
            }
            mPresenter.getNewsLoadingListData(preid);
        } catch (Exception e) {
            // Page 2 sends any failure into the load-more branch, which calls noMoreLoading.
            onNewsListDataFail(2);
        }
    }

    private void clickItem(int position, View itemView) {
        NewsBean newsBean = mNomalNewsListAdapter.getDataSource().get(position);
        // Tapping an item with no model, or an ad item, does nothing. "page" and "pagefull" open
        // their titleurl in ActionActivity or Action1Activity, and every other model opens
        // NewsContentActivity with the whole bean.
        if (newsBean.getModel() == null || "adv".equals(newsBean.getModel())) return;
        if ("page".equals(newsBean.getModel())) {
            startActivity(ActionActivity.getNewIntent(getActivity(), newsBean.getTitleurl()));
        } else if ("pagefull".equals(newsBean.getModel())) {
            startActivity(Action1Activity.getIntent(getActivity(), newsBean.getTitleurl()));
        } else {
            startActivity(NewsContentActivity.getIntent(getActivity(), newsBean));
        }
    }

    @Override
    protected NewsListPresenter createPresenters() {
        return new NewsListPresenter(this, mCatid, mModel);
    }

    @Override
    protected void setupOthers() {
        // Only the first tab (index 0) loads as soon as it is set up. Other tabs wait for a
        // SELECT_PAGE event, and a non-empty adapter kept from an earlier view skips the load.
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
        // A page greater than 1 marks the end of load-more. A page of -1 is a failed refresh: it
        // only shows a tip, worded by network availability, and keeps the list. Any other page
        // shows the fail layout only when the list is empty.
        if (mPage > 1) refreshRecyclerview.noMoreLoading();
        else if (mPage == -1)
            showTip(MaiYaUtils.isNetworkAvailable(getActivity()) ? "暂无更新内容" : "网络链接失败", MaiYaUtils.isNetworkAvailable(getActivity()));
        else {
            if (mNomalNewsListAdapter.getDataSource().size() == 0) dealFailView(true);
        }
    }

    private void dealFailView(boolean isVisible) {
        failLinear.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        refreshSwipe.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // The retry listener is set again on every call. A tap hides the fail layout and retries
        // the first page.
        failLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealFailView(false);
                mPresenter.getNewsListData();
            }
        });
    }
    @Override
    public void onNewsListDataOk(List<NewsBean> list, int mPage) {
        // Every item must have a non-null model here. Ads survive only with type
        // VIDEO_ADVERTISEMENT, and count covers only non-ad items. For example, 10 items with 2
        // ads, one of them type VIDEO_ADVERTISEMENT, leave 9 items and a count of 8.
        List<NewsBean> newsDatas = new ArrayList<>();
        int count = 0;
        for (NewsBean bean : list) {
            if (bean.getModel().equals("adv")) {
                if (bean.getType() == NomalNewsListAdapter.VIDEO_ADVERTISEMENT) {
                    newsDatas.add(bean);
                }
                continue;
            } else {
                count += 1;
                newsDatas.add(bean);
            }
        }
        hitTip();
        // The spinner and the placeholder are cleared for every page type before the items are
        // placed.
        refreshSwipe.setRefreshing(false);
        fullRefreshRelative.setVisibility(View.GONE);
        // Page 1 goes through addDatasOnly. A refresh (-1) puts a REFRESH_TIP item carrying
        // count in front of the new items, and other pages are appended.
        if (mPage == 1) {
            mNomalNewsListAdapter.addDatasOnly(newsDatas);
        } else if (mPage == -1) {
            NewsBean newsBean = new NewsBean();
            newsBean.setType(NomalNewsListAdapter.REFRESH_TIP);
            newsBean.setTipDetial(count);
            newsDatas.add(0, newsBean);
            mNomalNewsListAdapter.addToFirst(newsDatas);
        } else {
            mNomalNewsListAdapter.addData(newsDatas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both branches need the event position to equal mIndex. For example, a scroll on tab 2
        // posts position 2 with 10002, so only the page with mIndex 2 reacts, and it loads with
        // the placeholder shown if its list is empty. With 10004 that page refreshes instead, but
        // only when it already has items.
        if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && event.getmInteger() == mIndex && event.getExpandInteger() == MFRAGMENTTYPE) {
            dealFailView(false);
            if (mNomalNewsListAdapter.getDataSource().isEmpty()) {
                fullRefreshRelative.setVisibility(View.VISIBLE);
                mPresenter.getNewsListData();
            }
        } else if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && event.getmInteger() == mIndex && event.getExpandInteger() == ACTIVE2REFRESH) {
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
