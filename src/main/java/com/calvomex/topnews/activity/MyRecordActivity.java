/*
 * Hosts the audio-recording screen: initView puts MainFragment into main_container, shows a reused
 * MyAudioFragment and registers for EventBus posts, which onDestroy undoes. A ShareNewItem posted
 * on the bus is stored, and when ShareActivity calls dealShareResultEvent that stored item picks
 * the presenter. Type 1 from 1 goes through CommentEventPresenter, whose listener shows a reward
 * dialog on the main thread. Every other item goes through ShareResultEventPresenter, with this
 * activity attached as its ShareResultEventMvpView.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.fragment.MainFragment;
import com.calvomex.topnews.fragment.MyAudioFragment;
import com.calvomex.topnews.manage.PromptyManage;
import com.calvomex.topnews.model.AddIncomeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.mvpview.ShareResultEventMvpView;
import com.calvomex.topnews.presenter.CommentEventPresenter;
import com.calvomex.topnews.presenter.ShareResultEventPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的录音
 */

public class MyRecordActivity extends ShareActivity implements  ShareResultEventMvpView {
    @BindView(R.id.activity_main)
    FrameLayout activityMain;
    @BindView(R.id.main_rootview)
    RelativeLayout mainRootView;

    private MyAudioFragment mMyAudioFragment;


    /**
     * Builds an explicit intent with no extras; callers pass any context able to start an
     * activity.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MyRecordActivity.class);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        super.reciveIntent(intent);
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_myrecord;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        // Registration happens here rather than in onCreate, and it pairs with the unregister in
        // onDestroy.
        initFragment(R.id.main_container, MainFragment.getInstance());
        initRadioGroup();
        EventBus.getDefault().register(this);
    }


    private void initRadioGroup() {
        showMyAudioFragment();
    }

    private void showMyAudioFragment() {
        // The fragment is created lazily once and then reused, so repeated calls show the same
        // instance.
        if (mMyAudioFragment == null) {
            mMyAudioFragment = MyAudioFragment.getInstance();
        }

        showFragment(mMyAudioFragment);

    }

    /**
     * Receives MessageEvent posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * 收到新闻分享事件
     *
     * @param newShareEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareNewItem newShareEvent) {
        // Only records the item so that dealShareResultEvent can read it later.
        showShareDialog(newShareEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }

    private ShareNewItem mShareNewItem;

    private void showShareDialog(ShareNewItem newShareEvent) {
        mShareNewItem = newShareEvent;
    }

    private CommentEventPresenter mCommentEventPresenter;
    private ShareResultEventPresenter mShareResultEventPresenter;

    @Override
    protected void dealShareResultEvent() {
        // Reads mShareNewItem without a null check, so a ShareNewItem must have been received
        // first. For example, type 1 from 1 takes the comment branch, while type 1 from 2 or type
        // 2 from 1 takes the else branch.
        if (mShareNewItem.getType() == 1 && mShareNewItem.getFrom() == 1) {
            if (mCommentEventPresenter == null) {
                // Both callbacks are left empty; the instance is created once and kept for later
                // share results.
                mCommentEventPresenter = new CommentEventPresenter() {
                    @Override
                    protected void onCommentSubmit() {

                    }

                    @Override
                    protected void tooFrequently() {

                    }
                };
            }

            // Unlike the else branch, attach and the listener assignment repeat on every call, not
            // only after creation.
            mCommentEventPresenter.attach(this);
            mCommentEventPresenter.setResultListener(mResultListener);

        } else {
            if (mShareResultEventPresenter == null) {
                // Created and attached only on the first call; later calls in this branch do
                // nothing more.
                mShareResultEventPresenter = new ShareResultEventPresenter(this);
                mShareResultEventPresenter.attach(this);
            }
        }
    }

    /**
     * Only staticResult reacts; a dingResult value is discarded.
     */
    private CommentEventPresenter.ResultListener mResultListener = new CommentEventPresenter.ResultListener() {
        @Override
        public void dingResult(String fen) {

        }

        @Override
        public void staticResult(final String fen) {
            // The Handler was built with the activity's thread looper, so the dialog is created on
            // the UI thread whatever thread calls back.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null or empty reward string shows no dialog.
                    if (!TextUtils.isEmpty(fen)) {
                        PromptyProfitDialog promptyProfitDialog = new PromptyProfitDialog(MyRecordActivity.this);
                        promptyProfitDialog.showAndDismiss(fen, "分享奖励");

                    }
                }
            });

        }
    };

    @Override
    public void onNewsShareEvent(AddIncomeModel.DataBean dataBean) {
        // Each call replaces the previous manager, which is anchored to mainRootView with the flag
        // false.
        mPromptyManage = new PromptyManage(this, mainRootView, dataBean, false);
    }

    private PromptyManage mPromptyManage;
    private Handler mHandler = new Handler();

}
