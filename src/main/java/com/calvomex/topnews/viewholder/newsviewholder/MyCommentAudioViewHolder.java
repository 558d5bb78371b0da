/*
 * Shows one of the current user's own audio comments as a list row: the user's avatar and
 * nickname, the comment text, the title and author of the item it replies to, the like count and,
 * when the comment has an audio URL, a waveform of its recording. Playback goes through the shared
 * AudioPlayerManage instance. A tap on iv_play initialises it for this comment on the first play,
 * and the listener field takes its callbacks, redraws the waveform and keeps isPlay and
 * noAudioInit in step. A heart tap likes the comment once, animates the heart, sends the like and
 * raises the count locally. binderData must run before any click, since onClick reads dataBean.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.manage.AudioPlayerManage;
import com.calvomex.topnews.model.MyCommentBean;
import com.calvomex.topnews.presenter.CommentEventPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.ComListWaveView;
import com.calvomex.topnews.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 用户录音
 */

public class MyCommentAudioViewHolder extends NomalMyCommentAudioViewHolder {
    @BindView(R.id.iv_head_reply)
    RoundImageView iv_head_reply;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_play_story)
    ImageView iv_play_story;
    @BindView(R.id.tv_reply_name)
    TextView tv_reply_name;
    @BindView(R.id.tv_reply_content)
    TextView tv_reply_content;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_agree_num)
    TextView tv_agree_num;
    @BindView(R.id.ivPrise)
    ImageView ivPrise;
    @BindView(R.id.wvRecordWave)
    ComListWaveView wvRecordWave;

    /**
     * True once getHeartChange has started the heart animation; cleared when the holder is bound
     * to a different comment.
     */
    private boolean mIsHotHeart = false;
    private AnimationDrawable animationDrawable;

    private MyCommentBean dataBean;
    /**
     * Volume samples of the bound recording: drawn as the resting waveform, handed to the player
     * on init, and drawn again after completion or destory.
     */
    private ArrayList<Integer> volumeBuf;
    private CommentEventPresenter mCommentEventPresenter;

    private Context mContext;
    /**
     * Flipped by play taps and also set by the player callbacks, so a pause or completion reported
     * by the player makes the next tap play again.
     */
    private boolean isPlay = false;
    /**
     * True until AudioPlayerManage.init has run for the bound comment; destory sets it back so the
     * next play tap initialises again.
     */
    private boolean noAudioInit = true;


    public MyCommentAudioViewHolder(Context mContext, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.myaudio_reply_item, parent, false));
        this.mContext = mContext;
    }

    @Override
    public void binderData(MyCommentBean dataBean) {

        // A holder bound to a different comment starts with fresh play and heart state.
        if (this.dataBean != dataBean) {
            isPlay = false;
            noAudioInit = true;
            mIsHotHeart = false;
        }
        this.dataBean = dataBean;
        // Avatar and name come from the logged-in user's UserConfig, not from dataBean, so every
        // row shows the same author; qxz_deflaut shows while loading and on error.
        Glide.with(mContext).load(UserConfig.getConfig().getUserInfo().getUserpic()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).
                placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(iv_head_reply);
        tv_name.setText(UserConfig.getConfig().getUserInfo().getNickname());
        if (dataBean.getIs_ding() == 0) {

        }
        tv_agree_num.setText(dataBean.getDingnum());
        tv_content.setText(dataBean.getYycontent().getContent());
        tv_reply_content.setText(dataBean.getYuyin_msg().getYycontent().getTitle());
        tv_reply_name.setText(dataBean.getYuyin_msg().getNickname());

        /**
         * 展示语音动画 只有第一次点击的时候才会创建初始化 MediaPlayer
         */
        if (TextUtils.isEmpty(dataBean.getYycontent().getYy_url())) {
            // Without an audio URL no waveform is drawn and no listener is registered, so the row
            // offers nothing to play.
            iv_play.setVisibility(View.GONE);
            wvRecordWave.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
            wvRecordWave.setVisibility(View.VISIBLE);
            volumeBuf = dataBean.getYycontent().getVolumnlist();
            initWav();
        }
    }

    /**
     * A color of -1 means none chosen yet; a random value from 0 to 4 is stored on the bean, so
     * the row keeps that color when bound again.
     */
    private void initWav() {
        if (dataBean.getColor() == -1){
            int color = new Random().nextInt(5);
            dataBean.setColor(color);
        }
        wvRecordWave.setVisibility(View.VISIBLE);
        wvRecordWave.setPaint(dataBean.getColor());
        wvRecordWave.drawVoice(volumeBuf, 3);
        wvRecordWave.invalidate();

        // Stored on the bean and registered under the comment id plid, which is how player
        // callbacks for this comment reach this holder.
        dataBean.setListener(listener);
        AudioPlayerManage.getInstance(mContext).addListener(dataBean.getPlid(),listener);
    }

    @Override
    public void setItemReaded(boolean read) {
    }

    /**
     * 关键字搜索
     *
     * @param mSearchKey
     */
    @Override
    public void matcherSearchKey(String mSearchKey) {
    }

    @OnClick({R.id.ivPrise, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPrise:
                IyLog.i("愛心-----------------------");
                // Liking happens only while is_ding is 0; setting it to 1 below makes later taps
                // do nothing.
                if (dataBean.getIs_ding() == 0) {
                    getHeartChange();
                    // Created once per holder with empty callbacks, so too-frequent and submit
                    // results are not acted on.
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
                    mCommentEventPresenter.dingComment(UserConfig.getConfig().getUserInfo().getMid(), dataBean.getPlid(), "");
                    // Counted locally without waiting for the server: a dingnum of "12" becomes
                    // "13" on the bean and in the label. A non-numeric dingnum makes parseInt
                    // throw NumberFormatException.
                    dataBean.setIs_ding(1);
                    int zan = Integer.parseInt(dataBean.getDingnum());
                    dataBean.setDingnum("" + (zan + 1));
                    tv_agree_num.setText((zan + 1) + "");
                }
                break;
            case R.id.iv_play:
                if (!isPlay) {
                    isPlay = true;
                    // init runs only on the first play of the bound comment, or again after destory
                    // resets noAudioInit; other taps resume the existing player.
                    if (noAudioInit) {
                        noAudioInit = false;
                        // The numeric argument is half the screen width minus two px(10) margins:
                        // with a 1080 px screen and px returning 30, (1080 - 60) / 2 = 510.
                        AudioPlayerManage.getInstance(mContext).init(dataBean.getPlid(), dataBean.getYycontent().getYy_url(), volumeBuf, (MaiYaUtils.getScreenWidth(mContext) - MaiYaUtils.px(mContext,10.0f) * 2) / 2, listener);
                    }
                    AudioPlayerManage.getInstance(mContext).play();
                } else {
                    isPlay = false;
                    AudioPlayerManage.getInstance(mContext).pause();
                }
                break;
        }
    }

    /**
     * Player callbacks for this comment; they update the waveform and the flags that onClick reads
     * on the next tap.
     */
    private AudioPlayerManage.StatusListener listener = new AudioPlayerManage.StatusListener() {
        @Override
        public void play() {
        }

        @Override
        public void playing(ArrayList<Integer> volumePlayBuf, int time, int start, int mgRight, int playtime) {
            isPlay = true;
            // Redraws with the progress buffer and start offset supplied by the player, so the
            // waveform follows playback.
            wvRecordWave.drawVoice(volumePlayBuf, start);
            wvRecordWave.invalidate();
        }

        @Override
        public void pause() {
            isPlay = false;
        }

        @Override
        public void resume() {
        }

        @Override
        public void onCompletion() {
            // Restores the resting waveform with the same buffer and argument initWav uses,
            // without forcing a new init.
            wvRecordWave.drawVoice(volumeBuf, 3);
            wvRecordWave.invalidate();
            isPlay = false;
        }

        @Override
        public void destory() {
            wvRecordWave.drawVoice(volumeBuf, 3);
            wvRecordWave.invalidate();
            isPlay = false;
            noAudioInit = true;
        }
    };

    /**
     * 爱心动画
     */
    private void getHeartChange() {
        // Only the off-to-on step changes the image; onClick calls this only while is_ding is 0.
        if (mIsHotHeart) {
            mIsHotHeart = false;
        } else {
            mIsHotHeart = true;
            ivPrise.setImageResource(R.drawable.voice_ic_prise_anim);
            // The cast needs voice_ic_prise_anim to be an animation-list drawable; any other type
            // throws ClassCastException.
            animationDrawable = (AnimationDrawable) ivPrise.getDrawable();
            animationDrawable.start();

            //设置播放完毕的状态
            int duration = 0;
            // Total length is the sum of the frame durations: ten frames of 50 ms give a 500 ms
            // delay below.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, duration);
        }
    }

}
