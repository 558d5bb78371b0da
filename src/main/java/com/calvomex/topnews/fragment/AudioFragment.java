package com.calvomex.topnews.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.activity.MyRecordActivity;
import com.calvomex.topnews.activity.RecordPublicActivity;
import com.calvomex.topnews.activity.SelectRecordChannelActivity;
import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.presenter.AudioPresenter;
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

/**
 * Shows audio channels as swipeable tabs, one AudioListFragment per channel, built from the column
 * list that AudioPresenter hands to onAudioColumnDataOk, with a retry view inflated when loading
 * fails. The title bar shows the user's avatar and sends taps to login, publishing or the user's
 * records; users with an empty mid go to login first. EventBus registration in initWidgets pairs
 * with the unregister in onDestroy; in between, events switch the visible tab, relay a refresh to
 * the current page and reload the avatar.
 */
public class AudioFragment extends BaseFragment<AudioPresenter> implements NewsMvpView {
    @BindView(R.id.maiya_title_right_img)
    ImageView maiyaTitleRight;
    @BindView(R.id.maiya_title_left_img)
    RoundImageView maiyaTitleLeft;
    @BindView(R.id.audio_viewpager)
    ViewPager audioViewpager;
    @BindView(R.id.audio_smartindicator)
    SmartTabLayout audioSmartindicator;
    /**
     * Null until the first failed load, then kept so that later results only toggle its
     * visibility.
     */
    private ViewStub mAudioFail;
    /**
     * Channels in tab order; an index here is the matching pager position.
     */
    private List<AudioColumnTable> mColunmList = new ArrayList<>();
    @BindView(R.id.maiya_right_text)
    TextView maiya_right_text;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    @BindView(R.id.maiya_title_left_img_header)
    ImageView maiyaTitleLeftImgHeader;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;

    public static AudioFragment getInstance() {
        return new AudioFragment();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_audio_layout;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        maiya_right_text.setVisibility(View.VISIBLE);
        Glide.with(this).load(UserConfig.getConfig().getUserInfo().getUserpic()).placeholder(R.drawable.nomal_header_icon).into(maiyaTitleLeft);
        // Must pair with the unregister in onDestroy; every handler in onMessageEvent depends on
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected AudioPresenter createPresenters() {
        return new AudioPresenter(this);
    }

    private void setTabPagerIndicator() {
        FragmentPagerItems pages;
        // Each column becomes a page whose arguments are its position, catid and model; three
        // columns give pageIndex 0, 1 and 2.
        pages = FragmentPagerItems.with(getActivity()).create();
        int mIndex = 0;
        for (AudioColumnTable bean : mColunmList) {
            String channelName = bean.getCatname();
            pages.add(FragmentPagerItem.of(channelName, AudioListFragment.class, new Bundler()
                    .putInt("pageIndex", mIndex++)
                    .putInt("catid", bean.getCatid())
                    .putString("model", bean.getModel())
                    .get()
            ));
        }
        //要重新新建一个选择音频
        SelectRecordChannelActivity.mColunmList.clear();
        // The shared list was just emptied; the static field now gets its own copy, so it keeps
        // its items when mColunmList is cleared later.
        SelectRecordChannelActivity.mColunmList = new ArrayList<>(mColunmList);
        FragmentPagerItemAdapter adapter = null;
        // If the adapter cannot be built, the column list is emptied and the method returns
        // without touching the pager, so any earlier adapter stays in place.
        try {
            adapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), pages);
        } catch (Exception e) {
            e.printStackTrace();
            mColunmList.clear();
            onColumnDataOk(false, null);
            return;
        }
            audioViewpager.setAdapter(adapter);
            audioSmartindicator.setViewPager(audioViewpager);
            // onPageScrolled fires on every scroll step, so SELECT_PAGE with the page being
            // scrolled from and 10002 is posted many times during one swipe.
            audioSmartindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        if (event.getmEvent().equals(MessageEvent.Event.ACTIVE2REFRESH_VIDEO)) {
            // Relays the refresh as SELECT_PAGE with the pager's current index and the
            // ACTIVE2REFRESH code, so the visible list page can act on it.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SELECT_PAGE, audioViewpager.getCurrentItem(), AudioListFragment.ACTIVE2REFRESH));
        } else if (event.getmEvent().equals(MessageEvent.Event.SELECT_AUDIO_PAGE)) {
            int mIndex = 0;
            // Checks every column without stopping at a match; with catids 5, 8 and 12 and an
            // event catid of 8 the pager moves to index 1, and if catids repeat the last match
            // wins.
            for (AudioColumnTable bean : mColunmList) {
                if (event.getCatid() == bean.getCatid()) {
                    audioViewpager.setCurrentItem(mIndex);
                }
                mIndex++;
            }
        } else if (event.getmEvent().equals(MessageEvent.Event.LOGIN)) {
            // Skips the reload while the avatar view is not bound.
            if (maiyaTitleLeft != null) {
                Glide.with(this).load(UserConfig.getConfig().getUserInfo().getUserpic()).placeholder(R.drawable.nomal_header_icon).into(maiyaTitleLeft);
            }
        } else if (event.getmEvent().equals(MessageEvent.Event.REFRESH_AUDIO_ICON)) {
            if (maiyaTitleLeft != null) {
                Glide.with(this).load(UserConfig.getConfig().getUserInfo().getUserpic()).placeholder(R.drawable.nomal_header_icon).into(maiyaTitleLeft);
            }
        }
    }

    @Override
    public void onAdvertice(boolean isok, AdverticeModel.DataBean adimage) {

    }

    /**
     * Empty here; only onAudioColumnDataOk builds tabs.
     */
    @Override
    public void onColumnDataOk(boolean isok, List<NewsColumnTable1> list) {

    }

    @Override
    public void onAudioColumnDataOk(boolean isok, List<AudioColumnTable> list) {
        // On success the fail view is hidden, and the list is replaced rather than appended to
        // before the tabs are rebuilt.
        if (isok) {
            if (mAudioFail != null) {
                mAudioFail.setVisibility(View.GONE);
            }
            mColunmList.clear();
            mColunmList.addAll(list);
            setTabPagerIndicator();
        } else {
            // The first failure finds the stub, inflates it and wires the retry tap; afterwards
            // setVisibility on the stub reaches the inflated view, so later failures just show it
            // again.
            if (mAudioFail == null) {
                mAudioFail = (ViewStub) getView().findViewById(R.id.audio_fail);
                if (mAudioFail != null) {
                    View inflate = mAudioFail.inflate();
                    inflate.findViewById(R.id.fail_tip).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.getNewsColumnData();
                        }
                    });
                }
            } else {
                mAudioFail.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.maiya_title_right_img, R.id.maiya_title_left_img, R.id.maiya_right_text})
    public void onClick(View view) {
        // Each action needs a logged-in user, judged by a non-empty mid.
        switch (view.getId()) {
            case R.id.maiya_title_right_img:
                // An empty mid sends the user to login; a logged-in user goes on to publish.
                if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
                    getActivity().startActivity(AppLoginActivity.getIntent(getActivity()));
                    return;
                }
                // No recording yet: an empty volume list.
                getActivity().startActivity(RecordPublicActivity.getIntent(getActivity(), "yuyin").putIntegerArrayListExtra("volumn", new ArrayList<Integer>()));
                break;
            case R.id.maiya_title_left_img:
                if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
                    getActivity().startActivity(AppLoginActivity.getIntent(getActivity()));
                    return;
                }
                // A logged-in user opens the record list screen.
                Intent i = new Intent();
                i.setClass(getActivity(), MyRecordActivity.class);
                getActivity().startActivity(i);
                break;
            case R.id.maiya_right_text:
                // For a logged-in user this tap does nothing.
                if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
                    getActivity().startActivity(AppLoginActivity.getIntent(getActivity()));
                }
                break;
        }
    }
}
