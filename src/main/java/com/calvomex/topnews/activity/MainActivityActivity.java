/*
 * Main screen of the app: it hosts the news, video, audio and mine tabs, switched by a radio
 * group, and handles share events and leaving the app. initView shows the novice tip, places
 * MainFragment, wires the tabs, registers on EventBus and sets the message dot. A ShareNewItem
 * event with from 0 is kept in mShareNewItem, and dealShareResultEvent later reads it to choose
 * between the comment presenter and the share-result presenter. onDestroy undoes the setup: it
 * unregisters from EventBus, clears the "main activity exists" flag, saves the exit time, detaches
 * the presenters and releases the ad views.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elvishew.xlog.XLog;
import com.inmobi.sdk.InMobiSdk;
import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.fragment.AudioFragment;
import com.calvomex.topnews.fragment.MainFragment;
import com.calvomex.topnews.fragment.MineFragment;
import com.calvomex.topnews.fragment.NewsFragment;
import com.calvomex.topnews.fragment.VideoFragment;
import com.calvomex.topnews.manage.MsgManage;
import com.calvomex.topnews.manage.PromptyManage;
import com.calvomex.topnews.manage.TencentMsspManage;
import com.calvomex.topnews.model.AddIncomeModel;
import com.calvomex.topnews.model.JpushModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.mvpview.ShareResultEventMvpView;
import com.calvomex.topnews.presenter.CommentEventPresenter;
import com.calvomex.topnews.presenter.ShareResultEventPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityActivity extends MainTipActivityActivity implements ShareResultEventMvpView {
    private ShareResultEventPresenter mShareResultEventPresenter;
    private PromptyManage mPromptyManage;
    private ShareNewItem mShareNewItem;
    private CommentEventPresenter mCommentEventPresenter;
    private Handler mHandler = new Handler();
    /**
     * Time of the last back press that was swallowed; it starts at 0, so the first back press is
     * always swallowed.
     */
    private long exitTime;
    /**
     * Rewritten on every tab change and true only while the mine tab is the checked one.
     */
    private boolean checkedMine = false;

    @BindView(R.id.main_msg_tip)
    View mainMsgTip;
    @BindView(R.id.main_rootview)
    RelativeLayout mainRootView;

    /**
     * Plain explicit intent with no extras.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivityActivity.class);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        super.reciveIntent(intent);
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_main_a;
    }

    @Override
    protected void checkVersionIsEnd() {
        // When MsgManage holds a usable message, its article is opened straight away with "1" as
        // the last argument; otherwise only a log line is written.
        MsgManage msgInstance = MsgManage.getInstance();
        if (msgInstance.msgIsAble()) {
            JpushModel removeMsg = msgInstance.getRemoveMsg();
            msgInstance.jump2SimpleNews(this, removeMsg.getArticleid(), removeMsg.getModel(), removeMsg.getTitleurl(), "1");
        } else {
            XLog.i("无消息__正常启动");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to true here and back to false in onDestroy, so the flag tracks whether this
        // activity is alive.
        OnlineConfiguration.getInstance().setMainActivityisexisted(true);
        if (MaiYaUtils.openPush(1)) {
            initgtpush();
        }
        // InMobi is set up only when a pid is configured; a null pid skips the SDK, while an empty
        // string is still passed to it.
        String inmobi_pid = OnlineConfiguration.getInstance().getIn_pid();
        if (inmobi_pid != null) {
            InMobiSdk.init(getApplicationContext(), inmobi_pid);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }

    @BindView(R.id.activity_main)
    FrameLayout activityMain;

    @Override
    protected void initView() {
        // Runs first because the superclass ends the tip there, which binds the long-connection
        // service and flushes the queued pop messages.
        super.showNoviceTip(activityMain);
        initFragment(R.id.main_container, MainFragment.getInstance());
        initRadioGroup();
        // Registered after the fragments are in place and unregistered in onDestroy, so share
        // events are received only while the activity is alive.
        EventBus.getDefault().register(this);
        checkedVersion();
        // The stored value goes straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        setMsgTipShow(UserConfig.getConfig().getMsgShowType());
    }

    private void initRadioGroup() {
        ((RadioGroup) findViewById(R.id.main_radiogroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Computed before the branches, so it is also reset to false when any other tab is
                // picked.
                checkedMine = checkedId == R.id.main_tab_mine;
                if (checkedId == R.id.main_tab_news) {
                    showNewsFragment();
                } else if (checkedId == R.id.main_tab_video) {
                    // Each tab fragment is created on first selection and the same instance is
                    // reused after that.
                    if (mVideoFragment == null) {
                        mVideoFragment = VideoFragment.getInstance();
                    }
                    showFragment(mVideoFragment);
                } else if (checkedId == R.id.main_tab_audio) {
                    if (mAudioFragment == null) {
                        mAudioFragment = AudioFragment.getInstance();
                    }
                    showFragment(mAudioFragment);
                } else if (checkedMine) {
                    if (mMineFragment == null) {
                        mMineFragment = MineFragment.getInstance();
                    }
                    showFragment(mMineFragment);
                }
            }
        });
        // Shows news directly instead of checking a radio button, so the listener does not fire
        // for this first display.
        showNewsFragment();
    }

    private void showNewsFragment() {
        if (mNewsFragment == null) {
            mNewsFragment = NewsFragment.getInstance();
        }
        showFragment(mNewsFragment);
        // dealClick runs on every display of the news tab, including the first one from
        // initRadioGroup.
        mNewsFragment.dealClick();
    }

    private MineFragment mMineFragment;
    private NewsFragment mNewsFragment;
    private AudioFragment mAudioFragment;
    private VideoFragment mVideoFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareNewItem shareNewItem) {
        // Only items with from 0 are kept and shown; any other value is ignored, and the kept item
        // drives dealShareResultEvent.
        if (shareNewItem.getFrom() == 0) {
            mShareNewItem = shareNewItem;
            showShareDialog(shareNewItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OnlineConfiguration.getInstance().setMainActivityisexisted(false);
        // The time of leaving is saved under "new_maiya_out_time" in preferences.
        SPUtil.put(MaiYaAppliaction.getContext(), "new_maiya_out_time", System.currentTimeMillis());
        if (mShareResultEventPresenter != null) {
            mShareResultEventPresenter.detach();
        }
        if (mCommentEventPresenter != null) {
            mCommentEventPresenter.detach();
        }
        if (mPromptyManage != null) {
            mPromptyManage.onDestory();
        }
        // Every native ad view is destroyed before the manager's list is cleaned.
        List<NativeExpressADView> list = TencentMsspManage.getInstance(this).getNativeExpressADViewList();
        for (NativeExpressADView adview : list) {
            adview.destroy();
        }
        TencentMsspManage.getInstance(this).clean();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void toWeixinLogin() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back only warns; a second one within 2 s leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - exitTime > 2000) {
            // Example: with exitTime 0, a back press at 10000 ms is swallowed and sets exitTime to
            // 10000; a second press at 11500 ms is only 1500 ms later, so it falls through to
            // super. Other keys always fall through.
            exitTime = System.currentTimeMillis();
            callToUser("再按一次退出");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void setMsgTipShow(int show) {
        // The view may still be null if this is called before the bindings are set.
        if (mainMsgTip != null) {
            mainMsgTip.setVisibility(show);
        }
    }


    private void showShareDialog(ShareNewItem shareItem) {
    }

    @Override
    protected void dealShareResultEvent() {
        // A type 1 share from the main screen goes to the comment presenter, which is attached and
        // given mResultListener on every call. Any other share creates and attaches the
        // share-result presenter only once.
        if (mShareNewItem != null && mShareNewItem.getType() == 1 && mShareNewItem.getFrom() == 0) {
            if (mCommentEventPresenter == null) {
                mCommentEventPresenter = new CommentEventPresenter() {
                    @Override
                    protected void tooFrequently() {
                    }

                    @Override
                    protected void onCommentSubmit() {
                    }
                };
            }
            mCommentEventPresenter.attach(this);
            mCommentEventPresenter.setResultListener(mResultListener);
        } else {
            if (mShareResultEventPresenter == null) {
                mShareResultEventPresenter = new ShareResultEventPresenter(this);
                mShareResultEventPresenter.attach(this);
            }
        }
    }


    @Override
    public void onNewsShareEvent(AddIncomeModel.DataBean bean) {
        // Each event replaces the previous PromptyManage, and onDestroy releases only the latest
        // one.
        mPromptyManage = new PromptyManage(this, mainRootView, bean, false);
    }

    private CommentEventPresenter.ResultListener mResultListener = new CommentEventPresenter.ResultListener() {
        @Override
        public void dingResult(String s) {

        }

        @Override
        public void staticResult(final String content) {
            // The dialog is posted to mHandler, which was created together with the activity; an
            // empty or null content shows nothing.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(content)) {
                        PromptyProfitDialog promptyProfitDialog = new PromptyProfitDialog(MainActivityActivity.this);
                        promptyProfitDialog.showAndDismiss(content, "分享奖励");
                    }
                }
            });
        }
    };


    private void initgtpush() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

}
