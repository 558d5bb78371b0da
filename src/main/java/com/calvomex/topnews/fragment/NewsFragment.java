/*
 * Shows the news screen's title bar and a ViewPager of column pages, built from the column data
 * that NewsPresetner delivers to onColumnDataOk. Only the first column is kept and the tab strip
 * is hidden. The fragment registers with EventBus in initWidgets and unregisters in onDestroy.
 * Channel changes, login and logout reload the columns, and ACTIVE2REFRESH_NEW is passed on as a
 * SELECT_PAGE event for the current page. A failed column load inflates a ViewStub fail view with
 * a retry button, and isFail keeps the channel editor closed until a load succeeds.
 */
package com.calvomex.topnews.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.ChannelActivity;
import com.calvomex.topnews.activity.RecommendActivity;
import com.calvomex.topnews.activity.SearchActivity;
import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.presenter.NewsPresetner;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.AutoRefreshFramgnetAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment<NewsPresetner> implements NewsMvpView {
    @BindView(R.id.news_viewpager)
    ViewPager newsViewpager;
    @BindView(R.id.video_smartindicator)
    SmartTabLayout videoSmartindicator;
    @BindView(R.id.ti_liny)
    LinearLayout tiLiny;
    @BindView(R.id.maiya_title_left_img_header)
    ImageView maiyaTitleLeftImgHeader;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_right_img)
    ImageView maiyaTitleRight;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    /**
     * Backs the pager adapter; onColumnDataOk clears and refills it before the adapter is rebuilt.
     */
    private List<NewsColumnTable1> mColunmList = new ArrayList<>();
    @BindView(R.id.active_tip)
    View activeTip;
    @BindView(R.id.maiya_title_left_img_header_text)
    TextView maiyaTitleLeftImgHeaderText;
    @BindView(R.id.active_tip_left)
    FrameLayout activeTipLeft;
    /**
     * Result of the latest column load; onClick uses it to block news_more.
     */
    private boolean isFail;
    /**
     * Null until the first failed load inflates the stub. The reference is kept because later
     * failures and successes only toggle its visibility.
     */
    private ViewStub newsFail;

    public static NewsFragment getInstance() {
        return new NewsFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_news_layout;
    }

    @Override
    protected void initWidgets() {
        maiyaTitleLeftImgHeader.setImageResource(R.drawable.web_title_back);
        maiyaTitleRight.setImageResource(R.drawable.icon_news_search);
        maiyaTitleRight.setVisibility(View.INVISIBLE);
        maiyaTitleCenter.setVisibility(View.GONE);
        maiyaTitleBg.setBackgroundResource(R.color.nomal_orange_bg);
        tiLiny.setVisibility(View.GONE);
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        refreshUserPic();
        // Hides the left tip before opening RecommendActivity, so it is gone when the user
        // returns.
        activeTipLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAndHit24Recommend(false);
                startActivity(RecommendActivity.getIntent(getActivity()));
            }
        });
        // The "maiya_active" preference can only show activeTip here; a false value leaves the
        // layout's own visibility unchanged.
        boolean hitTip = SPUtil.getBoolean(getActivity(), "maiya_active", false);
        if (hitTip) {
            activeTip.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getmEvent().equals(MessageEvent.Event.CHANNEL_CHANGED)) {
            mPresenter.getNewsColumnData();
        } else if (event.getmEvent().equals(MessageEvent.Event.REFRESH_USERPIC)
                || event.getmEvent().equals(MessageEvent.Event.LOGOUT)
                || event.getmEvent().equals(MessageEvent.Event.LOGIN)) {
            refreshUserPic();
            // REFRESH_USERPIC only redraws the picture, while LOGIN and LOGOUT also reload the
            // columns.
            if (!event.getmEvent().equals(MessageEvent.Event.REFRESH_USERPIC))
                mPresenter.getNewsColumnData();
        } else if (event.getmEvent().equals(MessageEvent.Event.ACTIVE2REFRESH_NEW)) {
            // 让列表页刷新
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE, newsViewpager.getCurrentItem(), 10003));
        } else if (event.getmEvent().equals(MessageEvent.Event.SHOW_24RECOMMEND_TIP)) {
            showAndHit24Recommend(true);
        }
    }

    private void showAndHit24Recommend(boolean show) {
        activeTipLeft.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void refreshUserPic() {
    }

    /**
     * A new adapter is built over mColunmList on each call. onPageScrolled fires repeatedly while
     * a page moves, so SELECT_PAGE with code 10001 is posted many times per scroll.
     */
    private void setTabPagerIndicator() {
        AutoRefreshFramgnetAdapter arfAdapter = new AutoRefreshFramgnetAdapter(getActivity().getSupportFragmentManager(), mColunmList, "news");
        newsViewpager.setAdapter(arfAdapter);
        videoSmartindicator.setViewPager(newsViewpager);
        videoSmartindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE, position, 10001));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        videoSmartindicator.setVisibility(View.GONE);
    }

    @Override
    protected NewsPresetner createPresenters() {
        return new NewsPresetner(this);
    }

    @Override
    public void onColumnDataOk(boolean result, List<NewsColumnTable1> data) {
        if (result) {
            isFail = false;
            // Hides the inflated fail view after a successful load.
            if (newsFail != null) {
                newsFail.setVisibility(View.GONE);
            }
            mColunmList.clear();
            List<NewsColumnTable1> da = new ArrayList<>();
            if (data != null && !data.isEmpty()) {
                da.add(data.get(0));
            }
            mColunmList.addAll(da);
            setTabPagerIndicator();
        } else {
            isFail = true;
            callToUser("频道数据获取失败");
            // The first failure finds the stub, inflates it and wires the retry on fail_tip. A
            // ViewStub takes itself out of the layout when inflated, so later failures reuse the
            // stored reference.
            if (null == newsFail) {
                newsFail = (ViewStub) getView().findViewById(R.id.news_fail);
                newsFail.inflate().findViewById(R.id.fail_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getNewsColumnData();
                    }
                });
            } else {
                // After inflation, a ViewStub passes setVisibility on to the view it inflated.
                newsFail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both left title items close the activity, the right image opens search, and news_more opens
     * the channel editor only when the last column load succeeded.
     */
    @OnClick({R.id.maiya_title_left_img, R.id.maiya_title_right_img, R.id.news_more, R.id.maiya_title_left_img_header_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
            case R.id.maiya_title_left_img_header_text:
                getActivity().finish();
                break;
            case R.id.maiya_title_right_img:
                getActivity().startActivity(SearchActivity.getInstant(getActivity(), "news"));
                break;
            case R.id.news_more:
                if (!isFail)
                    startActivity(ChannelActivity.getIntent(getActivity()));
                break;
        }
    }

    private void dealActive() {
        // The presenter's answer arrives in onAdvertice.
        mPresenter.getAdverticementInfo();
    }

    @Override
    public void onAdvertice(boolean result, AdverticeModel.DataBean adimage) {
        // Opens ActionActivity only when checkedLogin() returns true, passing the gift value from
        // the stored user info.
        if (checkedLogin()) {
            startActivity(ActionActivity.getNewIntent(getActivity(), UserConfig.getConfig().getUserInfo().getGift()));
        }
    }

    public void dealClick() {
    }

    @Override
    public void onAudioColumnDataOk(boolean result, List<AudioColumnTable> data) {

    }
}
