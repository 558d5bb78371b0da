/*
 * Shows one audio list tab: a LoadingRecyclerView fed by a NomalAudioListAdapter, with full-screen
 * refresh, failure and no-data views laid over it. Its pageIndex, catid and model arguments decide
 * which tab it is and which presenter calls it makes: catid 10000 uses the public-list calls and
 * 10002 the collect-list calls. Tab 0 fetches its first page in setupOthers. Every other tab
 * fetches when a SELECT_PAGE event carries its index and code 100021. A refresh sends the first
 * item id to the presenter and a load-more sends the last one. Results come back through
 * onNewsListDataOk and onNewsListDataFail, and a YYID event patches the like state of the last
 * clicked row.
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
import com.calvomex.topnews.adapter.NomalAudioListAdapter;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.AudioListMvpView;
import com.calvomex.topnews.presenter.MyAudioListPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.widget.LoadingRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAudioListFragment extends AudioListTipFragment<MyAudioListPresenter> implements AudioListMvpView {


    public static final String PIC = "pic";
    public static final String CITY = "city";//城市
    public static final String SHARENUM = "sharenum";//分享次数
    public static final String REPLY = "reply";//回复数
    public static final String ZAN = "zan";//赞数目
    public static final String YYID = "yyid";//音频id
    public static final String NICK = "nick";
    public static final String LENTH = "lenth";
    public static final String TITLE = "title";
    public static final String YY_URL = "yy_url";
    public static final String VOLUMN = "volumn";

    @BindView(R.id.refresh_recyclerview)
    LoadingRecyclerView refreshRecyclerview;

    @BindView(R.id.full_refresh_image)
    ImageView fullRefreshImage;
    @BindView(R.id.full_refresh_relative)
    RelativeLayout fullRefreshRelative;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;
    @BindView(R.id.nodata_linear)
    LinearLayout nodataLinear;

    //评论
    public static final int TPYE_COMMENT = 10001;
    //发帖
    public static final int TPYE_PUBLIC = 10000;
    //收藏
    public static final int TYPE_COLLECT = 10002;
    //fragment的类型
    private static final int MFRAGMENTTYPE = 100021;
    /**
     * 100021 and 100041 are the codes MyAudioFragment puts in a SELECT_PAGE event's expand
     * integer, for a page scroll and for an ACTIVE2REFRESH_VIDEO request; onMessageEvent tells the
     * two apart by them.
     */
    private static final int ACTIVE2REFRESH = 100041;


    /**
     * Stays -1 until onCreate reads pageIndex; -1 matches no tab position that MyAudioFragment
     * posts.
     */
    private int mIndex = -1;
    private int mType;
    private String mModel;
    /**
     * The row clicked last, which a YYID event updates; -1 means nothing has been clicked yet.
     */
    private int mPosition = -1;


    /**
     * Packs the values under the same keys the tab Bundler in MyAudioFragment uses, which are the
     * keys onCreate reads.
     */
    public static Fragment getInstance(int index,int type,String model,int fragmentType) {
        MyAudioListFragment newsListFragment = new MyAudioListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", index);
        bundle.putInt("catid", type);
        bundle.putString("model", model);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing ints fall back to -1, which equals no tab index and neither feed type, so a
        // fragment built that way never fetches.
        mIndex = args.getInt("pageIndex", -1);
        mType = args.getInt("catid", -1);
        mModel = args.getString("model");
        // Registered here and unregistered in onDestroy, so events keep arriving for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_myaudiolist_layout;
    }

    private NomalAudioListAdapter mNomalAudioListAdapter;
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

        // Returning false leaves every touch to the RecyclerView's own handling.
        refreshRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The adapter field outlives the view. When initWidgets runs again, the old rows are
        // reused and the full-screen refresh view is hidden at once. Only the first run sets that
        // view's image and creates the adapter.
        if(null==mNomalAudioListAdapter){
            fullRefreshImage.setImageResource(R.mipmap.maiya_video_fullimage);
            mNomalAudioListAdapter = new NomalAudioListAdapter(getActivity());
        }
        else {
            fullRefreshRelative.setVisibility(View.GONE);
        }
        refreshRecyclerview.setAdapter(mNomalAudioListAdapter);
        mNomalAudioListAdapter.setOnItemViewClickListener(new NomalAudioListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(final int position, View itemView) {
                clickItem(position, itemView);
            }
        });
    }

    /**
     * 刷新数据
     */
    protected void dealRefresh() {
        // An empty list only gets a first-page request; the loop below then finds no id, so no
        // refresh call follows.
        if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
            //第一次获取数据
            if (mType == TPYE_PUBLIC) {
                mPresenter.getPublicListData();
            } else if (mType == TYPE_COLLECT) {
                mPresenter.getCollectListData();
            }
        }
        String refreshItemId = null;
        // Takes the first non-empty yyid from the top, skipping rows without one, such as the
        // REFRESH_TIP row built in onNewsListDataOk, which is given none. For rows [tip, A1, A2]
        // the refresh anchor is A1. If no row has an id, no refresh request is made.
        for (AudioBean bean : mNomalAudioListAdapter.getDataSource()) {
            refreshItemId = bean.getYyid();
            if (!TextUtils.isEmpty(refreshItemId)) {
                break;
            }
        }
        if (!TextUtils.isEmpty(refreshItemId)) {
            if (mType == TPYE_PUBLIC) {
                mPresenter.getPublicRefreshListData(refreshItemId);
            } else if (mType == TYPE_COLLECT) {
                mPresenter.getCollectRefreshListData(refreshItemId);
            }
        }
    }

    /**
     * 加载更多
     */
    private void dealLoading() {
        // Any exception from the scan or the presenter call becomes onNewsListDataFail(2). Because
        // 2 is above 1, that takes the load-more branch and calls noMoreLoading.
        try {
            List<AudioBean> allNewsbean = mNomalAudioListAdapter.getDataSource();
            String loadingItemId = null;
            // Walks backwards to the last row with a non-empty yyid and asks for the page after
            // it; for rows [A1, A2, A3] the anchor is A3. If no row has one, null is passed.
            for (int i = allNewsbean.size() - 1; i >= 0; i--) {
                AudioBean newsBean = allNewsbean.get(i);
                String id = newsBean.getYyid();
                if (!TextUtils.isEmpty(id)) {
                    loadingItemId = id;
                    break;
                }
            }
            if (mType == TPYE_PUBLIC) {
                mPresenter.getPublicLoadingListData(loadingItemId);
            } else if (mType == TYPE_COLLECT) {
                mPresenter.getCollectLoadingListData(loadingItemId);
            }
        } catch (Exception e) {
            //异常情况下 显示没有更多数据 且不可以下拉
            onNewsListDataFail(2);
        }
    }


    private void clickItem(final int position, View itemView) {
        // Stored before the type check, so a later YYID event updates the row clicked last, even
        // if that was the tip row.
        mPosition = position;
       final AudioBean newsBean = mNomalAudioListAdapter.getDataSource().get(position);

        if(newsBean.getType()== NomalAudioListAdapter.REFRESH_TIP){
            //这是头部提示条
            return;
        }
        else if(newsBean.getType() == NomalAudioListAdapter.AUDIO_LIST){
            // For a data row, copies the displayed fields into a fresh AudioBean, logs it and
            // serializes it to JSON with Gson.
            AudioBean audioBean = new AudioBean();
            AudioContentBean acb = new AudioContentBean();
            acb.setTitle(newsBean.getYycontent().getTitle());
            acb.setLenth(newsBean.getYycontent().getLenth());
            acb.setYy_url(newsBean.getYycontent().getYy_url());
            acb.setVolumnlist(newsBean.getYycontent().getVolumnlist());
            audioBean.setYycontent(acb);
            audioBean.setYyid(newsBean.getYyid());
            audioBean.setNickname(newsBean.getNickname());
            audioBean.setPic(newsBean.getPic());
            audioBean.setCity(newsBean.getCity());
            audioBean.setDingnum(newsBean.getDingnum());
            audioBean.setReplynum(newsBean.getReplynum());
            audioBean.setDes(newsBean.getDes());
            audioBean.setSharenum(newsBean.getSharenum());
            audioBean.setSharepic(newsBean.getSharepic());
            audioBean.setShareurl(newsBean.getShareurl());
            audioBean.setColor(newsBean.getColor());
            audioBean.setPlaynum(newsBean.getPlaynum());
            audioBean.setIs_ding(newsBean.getIs_ding());
            audioBean.setImages(newsBean.getImages());

            IyLog.i("audioBean : "+audioBean.toString());

            Gson gson = new Gson();
            String s = gson.toJson(audioBean);
        }
    }

    @Override
    protected MyAudioListPresenter createPresenters() {
        // mType and mModel hold the argument values only after onCreate has run.
        return new MyAudioListPresenter(this, mType, mModel);
    }

    @Override
    protected void setupOthers() {
        // Only tab 0 fetches here; the other tabs wait for the SELECT_PAGE event posted when the
        // pager scrolls to them. The failure view is hidden first so a stale one does not cover
        // the new load.
        if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
            if (mIndex == 0) {
                dealFailView(false);
                if (mType == TPYE_PUBLIC) {
                    mPresenter.getPublicListData();
                } else if (mType == TYPE_COLLECT) {
                    mPresenter.getCollectListData();
                }
            }
        }
    }


    /**
     * 显示无网络
     */
    @Override
    public void onNewsListDataFail(int mPage) {
        fullRefreshRelative.setVisibility(View.GONE);
        // mPage tells which request failed. Above 1 it was a load-more, so loading stops. At -1 it
        // was a refresh, shown as a tip whose text and flag depend on network availability. Any
        // other value is a first load, which shows the retry view only while the list is still
        // empty.
        if (mPage > 1) {
            refreshRecyclerview.noMoreLoading();
        } else if (mPage == -1) {
            showTip(MaiYaUtils.isNetworkAvailable(getActivity()) ? "暂无更新内容" : "网络链接失败", MaiYaUtils.isNetworkAvailable(getActivity()));
        } else {
            if (mNomalAudioListAdapter.getDataSource().size() == 0) {
                dealFailView(true);
            }
        }
    }

    /**
     * 点击刷新事件
     *
     * @param refresh
     */
    private void dealFailView(boolean refresh) {
        // The click listener is set whether the view is shown or hidden. A tap hides the view and
        // asks again for the first page of this tab's feed.
        failLinear.setVisibility(refresh ? View.VISIBLE : View.GONE);
        failLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击刷新数据
                dealFailView(false);
                if (mType == TPYE_PUBLIC) {
                    mPresenter.getPublicListData();
                } else if (mType == TYPE_COLLECT) {
                    mPresenter.getCollectListData();
                }
            }
        });

    }

    /**
     * 显示暂无
     *
     * @param refresh
     */
    private void dealNodataView(boolean refresh) {
        nodataLinear.setVisibility(refresh ? View.VISIBLE : View.GONE);
    }

    /**
     * @param newses 加载数据
     */
    @Override
    public void onNewsListDataOk(List<AudioBean> newses, int mPage) {
        List<AudioBean> datas = new ArrayList<>();
        // A null list means no data. If nothing is shown yet, the no-data view appears and the
        // footer is hidden; on a load-more page (mPage > 1), loading is ended. An empty but
        // non-null list carries on, so a refresh with no items still prepends a tip row carrying
        // 0.
        if (newses == null) {
            if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
                //首次加载没有数据
                dealNodataView(true);
                refreshRecyclerview.setFooterVisibility(false);
            } else if (mPage > 1) {
                refreshRecyclerview.noMoreLoading();
            }
            fullRefreshRelative.setVisibility(View.GONE);
            return;
        }


        int refreshCount=0;
        for(AudioBean newBean:newses){
            // Every server item becomes type AUDIO_LIST, the data-row type clickItem acts on. Type
            // REFRESH_TIP is reserved for the tip row.
            newBean.setType(NomalAudioListAdapter.AUDIO_LIST);
            newBean.setFrom(1);
            refreshCount++;
            datas.add(newBean);
        }

        hitTip();
        //加载完毕 影藏全屏刷新
        fullRefreshRelative.setVisibility(View.GONE);
        // mPage 1 sets the first page and -1 is a pull refresh. A refresh of 5 items prepends 6
        // rows: a REFRESH_TIP row carrying 5, then the 5 items. Any other value appends.
        if (mPage == 1) {
            mNomalAudioListAdapter.addDatasOnly(datas);
        } else if (mPage == -1) {
            //刷新 头部加提示条
            AudioBean newsBean=new AudioBean();
            newsBean.setType(NomalAudioListAdapter.REFRESH_TIP);
            newsBean.setTipdetial(refreshCount);
            datas.add(0, newsBean);
            mNomalAudioListAdapter.addToFirst(datas);
        } else {
            mNomalAudioListAdapter.addData(datas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Handles only events whose integer equals mIndex. With code 100021, an empty tab shows
        // the full-screen refresh view and fetches its first page, while a tab with rows does
        // nothing. With code 100041, only a tab that already has rows refreshes. For example,
        // scrolling to tab 2 posts (SELECT_PAGE, 2, 100021), and only the fragment whose pageIndex
        // is 2 responds.
        if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE)&&(event.getmInteger()==mIndex)&&(event.getExpandInteger()==MFRAGMENTTYPE)) {
            dealFailView(false);
            if (mNomalAudioListAdapter.getDataSource().isEmpty()) {
                //第一次获取数据
                fullRefreshRelative.setVisibility(View.VISIBLE);
                if (mType == TPYE_PUBLIC) {
                    mPresenter.getPublicListData();
                } else if (mType == TYPE_COLLECT) {
                    mPresenter.getCollectListData();
                }
            }
        } else  if (event.getmEvent().equals(MessageEvent.Event.SELECT_PAGE)&&(event.getmInteger()==mIndex)&&(event.getExpandInteger()==ACTIVE2REFRESH)) {
            dealFailView(false);
            if (!mNomalAudioListAdapter.getDataSource().isEmpty()) {
                //刷新数据
                dealRefresh();
            }
        }
        else if (event.getmEvent().equals(MessageEvent.Event.YYID)) {
            AudioBean mAudioBean=(AudioBean)event.getObject();
            //刷新
            if (mPosition >= 0 && !mNomalAudioListAdapter.getDataSource().isEmpty()) {
                // Copies the like flag and count from the event's AudioBean onto the row stored by
                // clickItem, then redraws the whole list.
                mNomalAudioListAdapter.getDataSource().get(mPosition).setIs_ding(mAudioBean.getIs_ding());
                mNomalAudioListAdapter.getDataSource().get(mPosition).setDingnum(mAudioBean.getDingnum());
                mNomalAudioListAdapter.notifyDataSetChanged();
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
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
