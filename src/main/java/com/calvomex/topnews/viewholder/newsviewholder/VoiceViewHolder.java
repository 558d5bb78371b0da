/*
 * Shows one voice comment row and drives its audio playback and like button. initData lays out the
 * row from a VoiceCommentBean, using sentinel like counts to pick a summary, hot or normal layout,
 * and registers the row's status listener with the shared AudioPlayerManage. The play icon
 * initializes the player on first use and then toggles between play and pause. The listener
 * redraws the wave view while audio plays and resets it when playback ends. Liking requires a
 * login and updates both the bean and the counter.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.activity.VoiceCommentAllForOneActivity;
import com.calvomex.topnews.manage.AudioPlayerManage;
import com.calvomex.topnews.model.VoiceCommentBean;
import com.calvomex.topnews.model.VoiceHFBean;
import com.calvomex.topnews.presenter.CommentEventPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.ComListWaveView;
import com.calvomex.topnews.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Random;

public class VoiceViewHolder extends VoiceCommentViewHolder {
    @BindView(R.id.allcommentitem_header)
    RoundImageView allcommentitem_header;
    @BindView(R.id.allcommentitem_nickname)
    TextView allcommentitem_nickname;
    @BindView(R.id.allcommentitem_time)
    TextView allcommentitem_time;
    @BindView(R.id.anickname)
    TextView anickname;
    @BindView(R.id.iv_prise)
    ImageView ivPrise;
    @BindView(R.id.iv_prise_count)
    TextView ivPriseCount;
    @BindView(R.id.iv_audition)
    ImageView iv_audition;
    @BindView(R.id.part1)
    RelativeLayout part1;
    @BindView(R.id.voiceline)
    LinearLayout voiceline;
    @BindView(R.id.textnote)
    TextView textnote;
    @BindView(R.id.part3)
    RelativeLayout part3;
    @BindView(R.id.hfuser)
    TextView hfuser;
    @BindView(R.id.hfuser_content)
    TextView hfuser_content;
    @BindView(R.id.hfkong)
    TextView hfkong;
    @BindView(R.id.more_comments)
    TextView more_comments;
    @BindView(R.id.allreplys)
    TextView allreplys;
    @BindView(R.id.huifu)
    TextView huifu;
    @BindView(R.id.voicelong)
    TextView voicelong;
    @BindView(R.id.hf_comment)
    RelativeLayout hf_comment;
    @BindView(R.id.wv_record)
    ComListWaveView wvRecord;
    /**
     * True until the player has been initialized for this row; destory resets it, so the next play
     * click initializes again.
     */
    private boolean noAudioInit = true;
    /**
     * Local play state, flipped by clicks and cleared by onCompletion and destory so that the next
     * click starts playback.
     */
    private boolean isPlay = false;
    /**
     * Volume samples from the bean, drawn as the idle waveform and handed to the player when it is
     * initialized.
     */
    private ArrayList<Integer> volumeBuf;
    private Context mContext;
    private VoiceCommentBean mDataBean;
    private CommentEventPresenter mCommentEventPresenter;
    /**
     * Playback callbacks. playing draws the live buffer against the total size. Completion and
     * teardown redraw the stored samples with the same 3 that initWav uses, which returns the wave
     * to its idle look.
     */
    private AudioPlayerManage.StatusListener listener = new AudioPlayerManage.StatusListener() {
        @Override
        public void play() {

        }

        @Override
        public void playing(ArrayList<Integer> volumePlayBuf, int playLens, int audioTotalSize, int maxsize, int voiceTimes) {
            wvRecord.drawVoice(volumePlayBuf, audioTotalSize);
            wvRecord.invalidate();
        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }

        @Override
        public void onCompletion() {
            wvRecord.drawVoice(volumeBuf, 3);
            wvRecord.invalidate();
            isPlay = false;
        }

        @Override
        public void destory() {
            wvRecord.drawVoice(volumeBuf, 3);
            wvRecord.invalidate();
            isPlay = false;
            noAudioInit = true;
        }
    };

    public VoiceViewHolder(Context mContext, LayoutInflater layoutInflater, ViewGroup
            parent) {
        super(layoutInflater.inflate(R.layout.voice_viewholder_allcomment, parent, false));
        this.mContext = mContext;
    }

    @Override
    public void binderData(VoiceCommentBean dataBean) {
        initData(dataBean);
    }

    private void initData(VoiceCommentBean dataBean) {
        IyLog.i("=================================");
        // Marking the holder non-recyclable keeps isPlay, noAudioInit and the registered listener
        // tied to this one comment.
        setIsRecyclable(false);
        mDataBean = dataBean;
        // A like count of -2 marks the closing row, which shows only the all-replies link. A count
        // of -1 marks a hot row without like controls, and any other value is shown as the count.
        if (-2 == dataBean.getPldingnum()) {//最后一个itme 查看所有热门
            allreplys.setVisibility(View.VISIBLE);
            part1.setVisibility(View.GONE);
            voiceline.setVisibility(View.GONE);
            part3.setVisibility(View.GONE);
            hf_comment.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(dataBean.getUserpic()).placeholder(R.drawable.nomal_header_icon)
                    .into(allcommentitem_header);
            allcommentitem_nickname.setText(dataBean.getNickname());
            allcommentitem_time.setText(dataBean.getPbtime());
            if (-1 == dataBean.getPldingnum()) {//最热item
                ivPriseCount.setVisibility(View.GONE);
                ivPrise.setVisibility(View.GONE);
            } else {//普通item
                ivPriseCount.setText(dataBean.getPldingnum() + "");
                if (1 == dataBean.getIs_ding()) {
                }

            }
            // Both checks treat a missing audio URL as no audio. The wave, its container and the
            // duration are then hidden, and no listener is registered.
            if (dataBean.getPlyy_url() == null || TextUtils.isEmpty(dataBean.getPlyy_url()))//没有音频
            {
                voiceline.setVisibility(View.GONE);
                wvRecord.setVisibility(View.GONE);
                voicelong.setVisibility(View.GONE);
            } else {
                voicelong.setText(dataBean.getPllenth() + "");
                volumeBuf = dataBean.getVolumnlist();
                initWav();
            }
            textnote.setText(dataBean.getContent());
            // Only the first reply is previewed; the link text uses the total from getHfnum, not
            // the size of the list.
            if (dataBean.getHf() == null || dataBean.getHf().size() == 0) {//没回复
                hf_comment.setVisibility(View.GONE);
            } else {
                VoiceHFBean hf = dataBean.getHf().get(0);
                hfuser.setText(hf.getUsername());
                hfuser_content.setText(hf.getContent());
                more_comments.setText("查看全部" + dataBean.getHfnum() + "条回复");
            }
            // Comment type 2 reveals the reply marker and the nickname being answered; other types
            // leave those views as the layout set them.
            if (2 == dataBean.getPltype()) {
                huifu.setVisibility(View.VISIBLE);
                anickname.setVisibility(View.VISIBLE);
                anickname.setText(dataBean.getHfNickName());
            }
        }
    }

    @OnClick({R.id.iv_audition, R.id.iv_prise, R.id.hf_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_audition:
                // Example: the first click, with isPlay false and noAudioInit true, initializes
                // the player and plays. The second click pauses, and a third plays again without
                // initializing.
                if (!isPlay) {
                    isPlay = true;
                    if (noAudioInit) {
                        noAudioInit = false;
                        // The width argument is half the screen width after subtracting twice the
                        // px value for 10. For example, a 1080-wide screen with px returning 30
                        // gives (1080 - 60) / 2 = 510.
                        AudioPlayerManage.getInstance(mContext).init(mDataBean.getPlyy_url() + "", mDataBean.getPlyy_url(),
                                volumeBuf,
                                (MaiYaUtils.getScreenWidth(mContext) - MaiYaUtils.px(mContext, 10f) * 2) / 2,
                                listener);
                    }
                    AudioPlayerManage.getInstance(mContext).play();
                } else {
                    isPlay = false;
                    AudioPlayerManage.getInstance(mContext).pause();
                }
                break;
            case R.id.iv_prise:
                // When the user is not logged in, isLogin shows the tip as a toast and the login
                // screen opens; the like is not recorded.
                if (!isLogin(mContext, true, "登陆后可与其他用户互动")) {
                    mContext.startActivity(AppLoginActivity.getIntent(mContext));
                    return;
                }
                // Only a comment not yet liked (is_ding 0) is handled; an already liked one passes
                // through unchanged.
                if (0 == mDataBean.getIs_ding()) {//未点赞
                    getHeartChange();
                    // The presenter is created on the first like in this row, and the like request
                    // is sent in the same block with the user's mid and the comment id as a
                    // string.
                    if (mCommentEventPresenter == null) {
                        mCommentEventPresenter = new CommentEventPresenter() {
                            @Override
                            protected void onCommentSubmit() {

                            }

                            @Override
                            protected void tooFrequently() {

                            }
                        };

                        mCommentEventPresenter.dingComment(UserConfig.getConfig().getUserInfo().getMid(),
                                mDataBean.getPlid() + "",//评论id
                                "");

                    }
                    // The bean is updated so that rebinding shows the liked state. The counter
                    // text is set from the bean's count plus one, replacing what getHeartChange
                    // wrote.
                    mDataBean.setIs_ding(1);
                    int count = mDataBean.getPldingnum();
                    mDataBean.setPldingnum(count + 1);
                    ivPriseCount.setText((count + 1) + "");
                }


                break;
            case R.id.hf_comment:
                String users = new Gson().toJson(mDataBean);
                mContext.startActivity(VoiceCommentAllForOneActivity.getIntent(mContext, users));

                break;
        }
    }

    private boolean mIsHotHeart = false;

    private ImageView animationIV;
    private AnimationDrawable animationDrawable;


    /**
     * Toggles the heart. When it is already on, the displayed count drops by one; otherwise the
     * frame animation plays on the like icon and the count rises by one. Both branches parse the
     * counter text, so it must hold a plain integer.
     */
    private void getHeartChange() {
        if (mIsHotHeart) {
            mIsHotHeart = false;
            ivPriseCount.setText((Integer.parseInt(ivPriseCount.getText() + "") - 1) + "");
        } else {
            mIsHotHeart = true;

            animationIV = (ImageView) ivPrise.findViewById(R.id.iv_prise);
            animationIV.setImageResource(R.drawable.voice_ic_prise_anim); //设置播放动画的逐帧图片
            animationDrawable = (AnimationDrawable) animationIV.getDrawable();
            animationDrawable.start(); //开始播放动画

            //计算动画播放时间
            int duration = 0;
            // Sums the duration of every frame; for example, 10 frames of 50 ms give 500 ms, which
            // is used as the delay for the posted runnable.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) { //getNumberOfFrames()为用到的动画的图片数量
                int frameDuration = animationDrawable.getDuration(i); //动画每帧播放时间
                duration += frameDuration; //基本上为你设置的时间 *　图片数
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, duration);

            ivPriseCount.setText((Integer.parseInt(ivPriseCount.getText() + "") + 1) + "");
        }
    }

    /**
     * 音频
     */
    private void initWav() {
        // A color of -1 means none has been chosen yet. A random index from 0 to 4 is stored in
        // the bean, so the same comment keeps its color when it is bound again.
        if (mDataBean.getColor() == -1) {
            Random rand = new Random();
            int resultNum = rand.nextInt(5);
            mDataBean.setColor(resultNum);
        }
        wvRecord.setPaint(mDataBean.getColor());
        wvRecord.drawVoice(volumeBuf, 3);
        wvRecord.invalidate();
        // The listener is registered with the comment id as its key, and onClick passes the same
        // listener again when it initializes the player.
        AudioPlayerManage.getInstance(mContext).addListener(mDataBean.getPlid() + "", listener);
    }


    /**
     * The user counts as logged in when mid is non-empty or the one-key flag equals "true".
     * Otherwise this returns false, and shows the tip as a short toast only when showTip is set.
     */
    public boolean isLogin(Context ctx, boolean showTip, String tip) {
        boolean result = false;
        String oneKey = UserConfig.getConfig().getOneKeyLoginFlag();
        //判断用户是否登录
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (!TextUtils.isEmpty(mid) || (oneKey != null && "true".equals(oneKey))) {
            result = true;
        } else {
            if (showTip) {
                Toast.makeText(ctx, tip, Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }
}
