/*
 * Shows a paged list of audio reply rows (MyCommentBean) in a LoadingRecyclerView. Rows are
 * fetched through MyAudioReplyListPresenter and come back through the AudioReplyListMvpView
 * callbacks onNewsListDataOk and onNewsListDataFail. The arguments packed by getInstance are read
 * in onCreate; they feed the presenter and set the page index that EventBus SELECT_PAGE events are
 * matched against. A load can start from setupOthers on page index 0, from a matching SELECT_PAGE
 * event, from a click on the fail view, or from the recycler's load-more listener. The callbacks
 * carry a page code: 1 is a first load, -1 is a pull-to-refresh and values above 1 are a
 * load-more. Whether the adapter's data source is empty decides which of the fail, no-data and
 * full-screen loading views appear, and whether a first load or a refresh is sent.
 */
package com.calvomex.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.NomalMyCommentAudioListAdapter;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.MyCommentBean;
import com.calvomex.topnews.mvpview.AudioReplyListMvpView;
import com.calvomex.topnews.presenter.MyAudioReplyListPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAudioReplyListFragment extends MyAudioReplyListTipFragment<MyAudioReplyListPresenter> implements AudioReplyListMvpView {

    public static final int TPYE_PUBLIC = 10000;
    public static final int TPYE_COMMENT = 10001;
    public static final int TYPE_COLLECT = 10002;
    /**
     * Position of this page, from the "pageIndex" argument. onMessageEvent compares it with the
     * event integer, and only index 0 loads by itself in setupOthers; -1 means no index was
     * supplied.
     */
    private int mIndex = -1;

    /**
     * Set from the "catid" argument and passed to the presenter; getCatid returns it.
     */
    private int mType;

    /**
     * Packs pageIndex, catid and model into the arguments that onCreate reads back. onCreate uses
     * getArguments() without a null check, so an instance built any other way fails there with a
     * NullPointerException.
     */
    public static Fragment getInstance(int pageIndex, int catid, String model, int fragmentType) {
        MyAudioReplyListFragment newsListFragment = new MyAudioReplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        bundle.putInt("catid", catid);
        bundle.putString("model", model);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    private String mModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mIndex = bundle.getInt("pageIndex", -1);
        mType = bundle.getInt("catid", -1);
        mModel = bundle.getString("model");
        // Needed for onMessageEvent to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_myaudiolist_layout;
    }

    /**
     * These view fields are filled and cleared by MyAudioReplyListFragment_ViewBinding.
     */
    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;

    @BindView(R.id.full_refresh_relative)
    RelativeLayout fullRefreshRelative;

    @BindView(R.id.full_refresh_image)
    ImageView fullRefreshImage;

    @BindView(R.id.fail_linear)
    LinearLayout failLinear;

    @BindView(R.id.nodata_linear)
    LinearLayout nodataLinear;

    /**
     * Kept across view recreation: initWidgets builds it only when it is still null.
     */
    private NomalMyCommentAudioListAdapter mNomalMyCommentAudioListAdapter;


    @Override
    protected void initWidgets() {
        super.initWidgets();
        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshRecyclerview.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
                dealLoading();
            }
        });
        // Returning false leaves every touch unconsumed, so the recycler keeps its own scrolling
        // and loading behaviour.
        refreshRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // On the first build the full-screen placeholder image is set. When the adapter survives
        // from an earlier view, that overlay is hidden straight away.
        if (mNomalMyCommentAudioListAdapter == null) {
            fullRefreshImage.setImageResource(R.mipmap.maiya_video_fullimage);
            mNomalMyCommentAudioListAdapter = new NomalMyCommentAudioListAdapter(getActivity());
        } else {
            fullRefreshRelative.setVisibility(View.GONE);
        }
        refreshRecyclerview.setAdapter(mNomalMyCommentAudioListAdapter);
        mNomalMyCommentAudioListAdapter.setOnItemViewClickListener(new NomalMyCommentAudioListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position, View itemView) {
                clickItem(position, itemView);
            }
        });
    }

    /**
     * Matched against event.getExpandInteger() in onMessageEvent: MFRAGMENTTYPE asks for a first
     * load, ACTIVE2REFRESH for a refresh.
     */
    private static final int MFRAGMENTTYPE = 100021;
    private static final int ACTIVE2REFRESH = 100041;

    /**
     * Requests newer rows above the first row, from the top, that has a non-empty plid. Example:
     * plids [null, "42", "40"] send "42". On an empty list a full first load is sent instead, and
     * the loop finds no id, so no refresh follows.
     */
    protected void dealRefresh() {
        if (mNomalMyCommentAudioListAdapter.getDataSource().isEmpty()) {
            mPresenter.getCommentListData();
        }

        String id = null;
        List<MyCommentBean> dataSource = mNomalMyCommentAudioListAdapter.getDataSource();

        for (MyCommentBean bean : dataSource) {
            id = bean.getPlid();
            if (!TextUtils.isEmpty(id))
                break;
        }
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getCommentRefreshListData(id);
        }
    }

    /**
     * 处理加载
     */
    private void dealLoading() {
        // Scans from the end for the last non-empty plid and asks for rows after it. Example:
        // plids ["42", "40", null] send "40". If none is found, null is passed. Any exception is
        // reported as page 2, which onNewsListDataFail turns into noMoreLoading.
        try {
            String loadId = null;
            List<MyCommentBean> dataSource = mNomalMyCommentAudioListAdapter.getDataSource();
            for (int i = dataSource.size() - 1; i >= 0; i--) {
                MyCommentBean audioBean = dataSource.get(i);
                String id = audioBean.getPlid();
                if (!TextUtils.isEmpty(id)) {
                    loadId = id;
                    break;
                }
            }
            mPresenter.getCommentLoadingListData(loadId);
        } catch (Exception e) {
            onNewsListDataFail(2);
        }
    }

    private void clickItem(int position, View itemView) {
        MyCommentBean newsBean = mNomalMyCommentAudioListAdapter.getDataSource().get(position);
        // REFRESH_TIP is the marker row added on pull-to-refresh and ignores clicks.
        // MYCOMMENT_AUDIO_LIST is the type every loaded row gets in onNewsListDataOk.
        if (newsBean.getType() == NomalMyCommentAudioListAdapter.REFRESH_TIP) {
            return;
        } else if (newsBean.getType() == NomalMyCommentAudioListAdapter.MYCOMMENT_AUDIO_LIST) {
            // Builds a fresh AudioBean and AudioContentBean by copying each field of the row's
            // nested voice message, then logs the result.
            AudioBean audioBean = new AudioBean();
            AudioContentBean acb = new AudioContentBean();
            // For MYCOMMENT_AUDIO_LIST rows, getYuyin_msg() and getYycontent() must be non-null, or
            // this throws a NullPointerException.
            acb.setTitle(newsBean.getYuyin_msg().getYycontent().getTitle());
            acb.setLenth(newsBean.getYuyin_msg().getYycontent().getLenth());
            acb.setYy_url(newsBean.getYuyin_msg().getYycontent().getYy_url());
            acb.setVolumnlist(newsBean.getYuyin_msg().getYycontent().getVolumnlist());
            audioBean.setYycontent(acb);
            audioBean.setYyid(newsBean.getYuyin_msg().getYyid());
            audioBean.setNickname(newsBean.getYuyin_msg().getNickname());
            audioBean.setPic(newsBean.getYuyin_msg().getPic());
            audioBean.setCity(newsBean.getYuyin_msg().getCity());
            audioBean.setDingnum(newsBean.getYuyin_msg().getDingnum());
            audioBean.setReplynum(newsBean.getYuyin_msg().getReplynum());
            audioBean.setDes(newsBean.getYuyin_msg().getDes());
            audioBean.setSharenum(newsBean.getYuyin_msg().getSharenum());
            audioBean.setSharepic(newsBean.getYuyin_msg().getSharepic());
            audioBean.setShareurl(newsBean.getYuyin_msg().getShareurl());
            audioBean.setColor(newsBean.getYuyin_msg().getColor());
            audioBean.setPlaynum(newsBean.getYuyin_msg().getPlaynum());
            audioBean.setIs_ding(newsBean.getYuyin_msg().getIs_ding());
            audioBean.setImages(newsBean.getYuyin_msg().getImages());
            IyLog.i("audioBean : " + audioBean.toString());

            new Gson().toJson(audioBean);
        }

    }

    @Override
    protected MyAudioReplyListPresenter createPresenters() {
        // Builds the presenter from the catid and model values that onCreate read.
        return new MyAudioReplyListPresenter(this, mType, mModel);
    }

    @Override
    protected void setupOthers() {
        // Only page index 0 loads by itself, and only while empty. Other pages wait for a
        // SELECT_PAGE event with MFRAGMENTTYPE.
        if (mNomalMyCommentAudioListAdapter.getDataSource().isEmpty()) {
            if (mIndex == 0) {// 第一个页面自动加载
                dealFailView(false);
                mPresenter.getCommentListData();
            }
        }
    }

    /**
     * Page codes above 1 stop the load-more footer, and -1 shows a tip. Any other code (such as 1)
     * shows the fail view, but only when no rows are loaded, so existing content stays visible.
     */
    @Override
    public void onNewsListDataFail(int mPage) {
        fullRefreshRelative.setVisibility(View.GONE);
        if (mPage > 1) {
            refreshRecyclerview.noMoreLoading();
        } else if (mPage == -1) {//下拉刷新失败
            // The tip text and its second argument both come from network availability.
            showTip(MaiYaUtils.isNetworkAvailable(getActivity()) ? "暂无更新内容" : "网络链接失败", MaiYaUtils.isNetworkAvailable(getActivity()));
        } else {
            if (mNomalMyCommentAudioListAdapter.getDataSource().size() == 0) {
                dealFailView(true);
            }
        }
    }


    /**
     * 处理错误界面
     *
     * @param showFailView
     */
    private void dealFailView(boolean showFailView) {
        // The retry listener is set again on every call. A click hides the view and requests the
        // first page again.
        failLinear.setVisibility(showFailView ? View.VISIBLE : View.GONE);
        failLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealFailView(false);
                mPresenter.getCommentListData();
            }
        });
    }

    private void dealNodataView(boolean showFailView) {
        nodataLinear.setVisibility(showFailView ? View.VISIBLE : View.GONE);
    }

    /**
     * Null data means nothing was returned. On an empty list it shows the no-data view and hides
     * the footer; on a load-more it stops further loading. A null refresh or first load with
     * existing rows only hides the overlay.
     */
    @Override
    public void onNewsListDataOk(List<MyCommentBean> data, int mPage) {
        MyCommentBean audioBean = null;
        List<MyCommentBean> bean = new ArrayList<>();
        if (data == null) {
            fullRefreshRelative.setVisibility(View.GONE);
            if (mNomalMyCommentAudioListAdapter.getDataSource().isEmpty()) {
                //暂无数据
                dealNodataView(true);
                refreshRecyclerview.setFooterVisibility(false);
            } else if (mPage > 1) {
                refreshRecyclerview.noMoreLoading();
            }
            return;
        }

        for (MyCommentBean newBean : data) {
            // Forces every row to MYCOMMENT_AUDIO_LIST so clickItem treats it as an audio reply.
            newBean.setType(NomalMyCommentAudioListAdapter.MYCOMMENT_AUDIO_LIST);
            audioBean = newBean;
            bean.add(audioBean);
        }
        // Runs only when data arrived, before the rows reach the adapter.
        hitTip();
        fullRefreshRelative.setVisibility(View.GONE);
        if (mPage == 1) {// 如果是首次加载，则只设置数据即可
            // Page 1 goes through addDatasOnly, -1 is put at the top, and any other code is
            // appended with addData.
            mNomalMyCommentAudioListAdapter.addDatasOnly(bean);
        } else if (mPage == -1) {// 否则都是添加操作
            // Pull-to-refresh results get a REFRESH_TIP marker row in front before going to the
            // top of the list.
            MyCommentBean newsBean = new MyCommentBean();
            newsBean.setType(NomalMyCommentAudioListAdapter.REFRESH_TIP);
            bean.add(0, newsBean);
            mNomalMyCommentAudioListAdapter.addToFirst(bean);
        } else {
            mNomalMyCommentAudioListAdapter.addData(bean);
        }
    }

    /**
     * Reacts only to SELECT_PAGE events whose integer equals mIndex; other expand codes are
     * ignored. MFRAGMENTTYPE loads the first page, with the overlay shown, only when empty.
     * ACTIVE2REFRESH refreshes only when rows exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && event.getmInteger() == mIndex && event.getExpandInteger() == MFRAGMENTTYPE) {
            dealFailView(false);
            if (mNomalMyCommentAudioListAdapter.getDataSource().isEmpty()) {
                fullRefreshRelative.setVisibility(View.VISIBLE);
                mPresenter.getCommentListData();
            }
        } else if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE) && event.getmInteger() == mIndex && event.getExpandInteger() == ACTIVE2REFRESH) {

            dealFailView(false);
            if (!mNomalMyCommentAudioListAdapter.getDataSource().isEmpty()) {
                dealRefresh();
            }
        }
    }

    @Override
    public int getCatid() {
        return mType;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
