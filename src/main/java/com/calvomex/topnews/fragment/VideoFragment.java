/*
 * Shows the video section as a tab strip over a ViewPager, with one VideoListFragment page per
 * column. The presenter delivers the column list to onColumnDataOk, which either rebuilds the
 * pages or shows a retry view inflated from a ViewStub. The fragment reaches its pages only
 * through the default EventBus. Scrolling posts SELECT_PAGE with code 10002 so a page can start
 * its first load, and an ACTIVE2REFRESH_VIDEO event becomes SELECT_PAGE with code 10004 for the
 * current page so that page refreshes. Registration happens in initWidgets and is undone in
 * onDestroy.
 */
package com.calvomex.topnews.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.SearchActivity;
import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.presenter.VideoPresenter;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment<VideoPresenter> implements NewsMvpView {

    @BindView(R.id.video_smartindicator)
    SmartTabLayout videoSmartindicator;
    @BindView(R.id.video_viewpager)
    ViewPager      videoViewpager;
    /**
     * Columns behind the current tabs, in tab order. The list is replaced whole on each successful
     * column load and emptied if the pager adapter cannot be built.
     */
    private List<NewsColumnTable1> mColunmList = new ArrayList<>();
    /**
     * Null until the first failure. After that it is the stub that was inflated, and calling
     * setVisibility on an inflated ViewStub is applied to the view it inflated.
     */
    private ViewStub mVideoFail;

    public static VideoFragment getInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_video_layout;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Registration lasts from here until onDestroy, so events posted before initWidgets or
        // after onDestroy are not received.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds one page per column. Each page's pageIndex argument is the column's position in
     * mColunmList, and VideoListFragment compares event positions against it. For columns A, B and
     * C, the pages get pageIndex 0, 1 and 2.
     */
    private void setTabPagerIndicator() {
        FragmentPagerItems fragmentPagerItems = FragmentPagerItems.with(getActivity()).create();
        int pageIndex = 0;
        for (NewsColumnTable1 bean : mColunmList) {
            String catname = bean.getCatname();
            fragmentPagerItems.add(FragmentPagerItem.of(catname, VideoListFragment.class, new Bundler().putInt("pageIndex", pageIndex++).putInt("catid",bean.getCatid()).putString("model", bean.getModel()).get()));
        }
        FragmentPagerItemAdapter adapter;
        // If the adapter cannot be created, the column list is dropped and the failure branch of
        // onColumnDataOk shows the retry view instead of an empty pager.
        try {
            adapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), fragmentPagerItems);
        } catch (Exception e) {
            e.printStackTrace();
            mColunmList.clear();
            onColumnDataOk(false, null);
            return;
        }
        videoViewpager.setAdapter(adapter);
        videoSmartindicator.setViewPager(videoViewpager);
        videoSmartindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Posted on every scroll callback, not once per selection. VideoListFragment
                // treats 10002 as a show request, and the page whose pageIndex matches the
                // position starts its first load only while its list is empty.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE, position, 10002));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Forwards the refresh request to the page now shown: code 10004 makes the
        // VideoListFragment whose pageIndex equals getCurrentItem refresh its list.
        if (event.getmEvent().equals(MessageEvent.Event.ACTIVE2REFRESH_VIDEO)) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE, videoViewpager.getCurrentItem(), 10004));
        }
    }

    @Override
    protected VideoPresenter createPresenters() {
        return new VideoPresenter(this);
    }


    @Override
    public void onColumnDataOk(boolean result, List<NewsColumnTable1> data) {
        // On success, any retry view is hidden before the tabs are rebuilt from the new list.
        if (result) {
            if (mVideoFail != null) {
                mVideoFail.setVisibility(View.GONE);
            }
            mColunmList.clear();
            mColunmList.addAll(data);
            setTabPagerIndicator();
        } else {
            // A stub can be inflated only once. The first failure therefore inflates it and wires
            // the retry tap to reload the columns, and later failures only make it visible again.
            if (mVideoFail == null) {
                mVideoFail = (ViewStub) getView().findViewById(R.id.video_fail);
                View inflate = mVideoFail.inflate();
                inflate.findViewById(R.id.fail_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getNewsColumnData();
                    }
                });
            } else {
                mVideoFail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdvertice(boolean success, AdverticeModel.DataBean bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAudioColumnDataOk(boolean result, List<AudioColumnTable> data) {

    }

    @OnClick(R.id.jump_search)
    public void onViewClicked() {
        // Opens search, passing the "shipin" tag to SearchActivity.getInstant.
        getActivity().startActivity(SearchActivity.getInstant(getActivity(), "shipin"));
    }
}
