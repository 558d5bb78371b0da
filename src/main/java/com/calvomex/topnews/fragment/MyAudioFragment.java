/*
 * Hosts the user's own audio screen: a title bar showing the nickname, and a ViewPager of three
 * tabs with a SmartTabLayout as its tab strip. The tabs are built only after the presenter reports
 * audio column data through onAudioColumnDataOk. The fragment talks to the tab fragments only
 * through EventBus. Scrolling the pager posts a SELECT_PAGE event with the page position and code
 * 100021, and an ACTIVE2REFRESH_VIDEO event is turned into a SELECT_PAGE event with the current
 * page and code 100041. Each list fragment compares that position with its own pageIndex argument.
 * The fragment joins the bus in initWidgets and leaves it in onDestroy.
 */
package com.calvomex.topnews.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.presenter.MyAudioPresenter;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.RoundImageView;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAudioFragment extends BaseFragment<MyAudioPresenter> implements NewsMvpView{
    public static MyAudioFragment getInstance() {
        return new MyAudioFragment();
    }

    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_right_img)
    ImageView maiyaTitleRight;
    @BindView(R.id.maiya_title_left_img)
    RoundImageView maiyaTitleLeft;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    @BindView(R.id.maiya_title_left_img_header)
    ImageView maiyaTitleLeftImgHeader;
    @BindView(R.id.audio_viewpager)
    ViewPager audioViewpager;
    @BindView(R.id.audio_smartindicator)
    SmartTabLayout audioSmartindicator;

    private ViewStub mAudioFail;

    private List<NewsColumnTable1> mColunmList = new ArrayList<>();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_myaudio_layout;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // Hides the round left image; the back action is handled by the header image in onClick
        // instead.
        maiyaTitleLeft.setVisibility(View.GONE);
        maiyaTitleCenter.setText(UserConfig.getConfig().getUserInfo().getNickname());

        // Registration is needed for onMessageEvent to receive ACTIVE2REFRESH_VIDEO; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    private void setTabPagerIndicator() {
        FragmentPagerItems pages = FragmentPagerItems.with(getActivity()).create();
        // i++ numbers the tabs 0, 1 and 2 in add order, and that pageIndex is what each list
        // fragment matches against a SELECT_PAGE position, so reordering the adds changes which
        // tab answers which event. The catid picks the feed: 10000 for posts, 10001 for replies
        // and 10002 for favourites.
        int i = 0;
        pages.add(FragmentPagerItem.of("发帖",
                MyAudioListFragment.class, new Bundler().putInt("pageIndex", i++).putInt("catid", MyAudioListFragment.TPYE_PUBLIC).putString("model", "yuyin").get()));
        pages.add(FragmentPagerItem.of("回复",
                MyAudioReplyListFragment.class, new Bundler().putInt("pageIndex", i++).putInt("catid", MyAudioListFragment.TPYE_COMMENT).putString("model", "yuyin").get()));
        pages.add(FragmentPagerItem.of("收藏",
                MyAudioListFragment.class, new Bundler().putInt("pageIndex", i++).putInt("catid", MyAudioListFragment.TYPE_COLLECT).putString("model", "yuyin").get()));
        FragmentPagerItemAdapter adapter = null;
        try {
            // Uses the activity's support fragment manager. If building the adapter throws, the
            // column list is cleared, onColumnDataOk(false, null) is called and the pager is left
            // without an adapter.
            adapter = new FragmentPagerItemAdapter(
                    getActivity().getSupportFragmentManager(), pages);
        } catch (Exception e) {
            e.printStackTrace();
            mColunmList.clear();
            onColumnDataOk(false, null);
            return;
        }
        audioViewpager.setAdapter(adapter);
        audioSmartindicator.setViewPager(audioViewpager);
        // onPageScrolled fires repeatedly while the user drags, and its position is the page at
        // the left edge. Each call posts SELECT_PAGE with code 100021, which the list fragment at
        // that index uses to run its first fetch if it is still empty.
        audioSmartindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE,position,100021));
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
        // Passes the refresh request on to whichever tab is showing. The 100041 tag makes the list
        // fragment refresh its rows rather than do a first load.
        if (event.getmEvent().equals(MessageEvent.Event.ACTIVE2REFRESH_VIDEO)){
            //刷新当前页面的页签
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE,audioViewpager.getCurrentItem(),100041));
        }
    }



    @Override
    protected MyAudioPresenter createPresenters() {
        return new MyAudioPresenter(this);
    }

    @Override
    public void onColumnDataOk(boolean isSucce, List<NewsColumnTable1> lists) {

    }

    @Override
    public void onAudioColumnDataOk(boolean isSucce, List<AudioColumnTable> lists) {
        // Builds the tabs whatever isSucce and lists hold; the column data itself is never read.
        setTabPagerIndicator();
    }

    @Override
    public void onAdvertice(boolean isSucc, AdverticeModel.DataBean adimage) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.maiya_title_left_img_header})
    public void onClick(View view) {
        // Tapping the header image closes the host activity.
        switch (view.getId()) {
            case R.id.maiya_title_left_img_header:
                getActivity().finish();
                break;
        }
    }

}
