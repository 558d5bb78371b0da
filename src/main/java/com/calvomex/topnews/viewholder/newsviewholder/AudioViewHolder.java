/*
 * Renders one audio post in a list cell and drives its playback, like and share actions.
 * binderData fills the text, picks one of three layouts from the image count, draws a waveform
 * when there are no images, and registers listener with AudioPlayerManage under the post's yyid.
 * Taps arrive through onClick: play toggles isPlay and initialises the shared player at most once
 * per noAudioInit cycle, like sends a request through CommentEventPresenter and bumps the count
 * locally, and share posts a ShareNewItem on EventBus. Player callbacks in listener update the
 * countdown text and the waveform, and destory re-arms initialisation.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.manage.AudioPlayerManage;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.presenter.CommentEventPresenter;
import com.calvomex.topnews.utils.AudioPlayerUtils;
import com.calvomex.topnews.utils.DateUtils;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.ComListWaveView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AudioViewHolder extends NomalAudioViewHolder {

    private Context mContext;
    /**
     * The views below are bound from cell_channel_item by AudioViewHolder_ViewBinding; they stay
     * null until that binding runs and again after it is unbound.
     */
    @BindView(R.id.rivAvatar)
    ImageView rivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.share_count)
    TextView share_count;
    @BindView(R.id.ivPrise)
    ImageView ivPrise;
    @BindView(R.id.tvPrise)
    TextView tvPrise;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.tvStoryContent)
    TextView tvStoryContent;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.wav)
    ComListWaveView wav;
    @BindView(R.id.viewholder_one_leftimage)
    ImageView viewholder_one_leftimage;
    @BindView(R.id.viewholder_one_text)
    TextView viewholder_one_text;
    @BindView(R.id.ly_noimage_content)
    LinearLayout ly_noimage_content;
    @BindView(R.id.item_parent)
    LinearLayout item_parent;
    @BindView(R.id.ly_oneimgae_parent)
    PercentLinearLayout ly_oneimgae_parent;
    @BindView(R.id.ly_threeimgae_parent)
    LinearLayout ly_threeimgae_parent;
    @BindView(R.id.viewholder_leftimage)
    ImageView viewholder_leftimage;
    @BindView(R.id.viewholder_centerimage)
    ImageView viewholder_centerimage;
    @BindView(R.id.viewholder_rightimage)
    ImageView viewholder_rightimage;

    /**
     * Post currently shown. binderData sets it, and every click and player callback reads it, so
     * none of them may run before the first bind.
     */
    private AudioBean dataBean;
    private AnimationDrawable animationDrawable;
    /**
     * volumeBuf is the post's volume list; it is drawn as the idle waveform and handed to the
     * player on init.
     */
    private ArrayList<Integer> volumeBuf, volumePlayBuf;
    private AudioPlayerUtils playerUtils;
    private boolean mIsHotHeart = false;
    /**
     * isPlay is this cell's own view of whether its audio plays, written by both clicks and player
     * callbacks. noAudioInit stays true until the first play tap, and destory sets it back.
     */
    private boolean isPlay = false;
    private boolean noAudioInit = true;
    /**
     * Number of images in the post; zero is the only case that shows and redraws the waveform.
     */
    private int count = 0;
    /**
     * Handler bound to the constructing thread's looper; dingResult posts through it so the dialog
     * is shown on that thread.
     */
    private Handler mHandler = new Handler();

    public AudioViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.cell_channel_item, parent, false));
        mContext = context;
    }

    private CommentEventPresenter mCommentEventPresenter;
    /**
     * Receives like results: a non-empty fen shows a reward dialog that dismisses itself, while an
     * empty or null fen shows nothing.
     */
    private CommentEventPresenter.ResultListener mResultListener = new CommentEventPresenter.ResultListener() {
        @Override
        public void dingResult(final String fen) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(fen)) {
                        PromptyProfitDialog promptyProfitDialog = new PromptyProfitDialog(mContext);
                        promptyProfitDialog.showAndDismiss(fen, "点赞奖励");
                    }
                }
            });
        }

        @Override
        public void staticResult(String fen) {

        }
    };

    /**
     * Player callbacks for this post. They read dataBean, so they assume binderData has already
     * run.
     */
    private AudioPlayerManage.StatusListener listener = new AudioPlayerManage.StatusListener() {
        @Override
        public void play() {
        }

        @Override
        public void playing(ArrayList<Integer> volumePlayBuf, int time, int start, int mgRight, int playTime) {
            isPlay = true;
            // Progress is drawn only in the no-image layout, the one in which initWav made the
            // waveform visible.
            if (count == 0) {
                wav.drawVoice(volumePlayBuf, start);
                wav.invalidate();
            }
            // Remaining seconds are the length minus whole elapsed seconds, clamped at 0. For
            // example, length 30 and playTime 12500 ms give 30 - 12 = 18.
            int stime = dataBean.getYycontent().getLenth() - playTime / 1000;
            if (stime <= 0) stime = 0;
            tv_time.setText(DateUtils.formatSecond(stime));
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
            // Playback finished: redraw the idle waveform and show the full length again.
            if (count == 0) {
                wav.drawVoice(volumeBuf, 3);
                wav.invalidate();
            }
            tv_time.setText(DateUtils.formatSecond(dataBean.getYycontent().getLenth()));
            isPlay = false;
        }

        @Override
        public void destory() {
            if (count == 0) {
                wav.drawVoice(volumeBuf, 3);
                wav.invalidate();
            }
            isPlay = false;
            tv_time.setText(DateUtils.formatSecond(dataBean.getYycontent().getLenth()));
            // Re-arm initialisation so that the next play tap calls init on the manager again.
            noAudioInit = true;
        }
    };

    @Override
    public void binderData(AudioBean dataBean) {
        // Opts this holder out of RecyclerView recycling, so it stays tied to one post and to the
        // listener registered below.
        setIsRecyclable(false);
        this.dataBean = dataBean;
        // The image count picks the layout: 0 keeps the text layout with a waveform, 1 shows the
        // single-image row, and 2 or more show the three-image row.
        count = dataBean.getImages().size();
        volumeBuf = dataBean.getYycontent().getVolumnlist();

        tvUserName.setText(dataBean.getNickname());
        share_count.setText(dataBean.getSharenum() + "");
        tvPrise.setText(dataBean.getDingnum() + "");
        tvReply.setText(dataBean.getReplynum() + "");
        tvStoryContent.setText(dataBean.getYycontent().getTitle());
        tvLocation.setText(dataBean.getCity());
        tv_time.setText(DateUtils.formatSecond(dataBean.getYycontent().getLenth()));
        if (count == 0) {
            ly_oneimgae_parent.setVisibility(View.GONE);
            ly_threeimgae_parent.setVisibility(View.GONE);
        } else if (count == 1) {
            ly_noimage_content.setVisibility(View.GONE);
            item_parent.setVisibility(View.GONE);
            ly_threeimgae_parent.setVisibility(View.GONE);
            // Every image loads as a bitmap, centre-cropped, with the source cached and the same
            // drawable used as placeholder and error image.
            Glide.with(mContext).load(dataBean.getImages().get(0)).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(viewholder_one_leftimage);
            viewholder_one_text.setText(dataBean.getYycontent().getTitle());
        } else if (count >= 2) {
            item_parent.setVisibility(View.GONE);
            ly_oneimgae_parent.setVisibility(View.GONE);
            Glide.with(mContext).load(dataBean.getImages().get(0)).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(viewholder_leftimage);
            Glide.with(mContext).load(dataBean.getImages().get(1)).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(viewholder_centerimage);
            // With exactly two images the third slot is made INVISIBLE rather than GONE, so it
            // still keeps its space in the row.
            if (dataBean.getImages().size() > 2) {
                Glide.with(mContext).load(dataBean.getImages().get(2)).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(viewholder_rightimage);
            } else {
                viewholder_rightimage.setVisibility(View.INVISIBLE);
            }
        }
        Glide.with(mContext).load(dataBean.getPic()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(rivAvatar);
        if (count == 0) {
            initWav();
        }

        // The same listener is stored on the bean and registered with the shared player under the
        // post's yyid.
        dataBean.setListener(listener);

        AudioPlayerManage.getInstance(mContext).addListener(dataBean.getYyid(), listener);
    }

    private void initWav() {
        // -1 marks a post with no colour yet. A random index from 0 to 4 is stored on the bean, so
        // the colour stays the same when the post is bound again.
        if (dataBean.getColor() == -1) {
            Random random = new Random();
            int color = random.nextInt(5);
            dataBean.setColor(color);
        }
        wav.setVisibility(View.VISIBLE);
        wav.setPaint(dataBean.getColor());
        wav.drawVoice(volumeBuf, 3);
        wav.invalidate();
    }

    @Override
    public void setItemReaded(boolean readed) {
    }

    @Override
    public void matcherSearchKey(String mSearchKey) {
    }

    @OnClick({R.id.ivPrise, R.id.share_count, R.id.ivPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                // The local isPlay flag decides the tap: when not playing it starts or resumes,
                // otherwise it pauses.
                if (!isPlay) {
                    isPlay = true;
                    if (noAudioInit) {
                        noAudioInit = false;
                        // init runs only when the manager has no current id or holds a different
                        // post, so a tap on the post already loaded just calls play. The width
                        // passed is half the screen width minus twice px(mContext, 10); with a
                        // 1080 screen and px returning 30, (1080 - 60) / 2 = 510.
                        if (TextUtils.isEmpty(AudioPlayerManage.getInstance(mContext).getCurPlayid()) || !AudioPlayerManage.getInstance(mContext).getCurPlayid().equals(dataBean.getYyid()))
                            AudioPlayerManage.getInstance(mContext).init(dataBean.getYyid(), dataBean.getYycontent().getYy_url()
                                    , volumeBuf, (MaiYaUtils.getScreenWidth(mContext) - MaiYaUtils.px(mContext, 10) * 2) / 2, listener);
                    }
                    AudioPlayerManage.getInstance(mContext).play();
                    if (mCommentEventPresenter == null) {
                        mCommentEventPresenter = new CommentEventPresenter() {
                            @Override
                            protected void onCommentSubmit() {
                            }

                            @Override
                            protected void tooFrequently() {

                            }
                        };
                    }

                } else {
                    isPlay = false;
                    AudioPlayerManage.getInstance(mContext).pause();
                }


                break;
            case R.id.ivPrise:
                IyLog.i("愛心-----------------------");
                // An empty member id means no one is logged in, so the login screen opens instead.
                if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
                    mContext.startActivity(AppLoginActivity.getIntent(mContext));
                } else {
                    // Only a post not yet liked (is_ding 0) is liked; later taps do nothing.
                    if (dataBean.getIs_ding() == 0) {
                        getHeartChange();
                        if (mCommentEventPresenter == null) {
                            mCommentEventPresenter = new CommentEventPresenter() {
                                @Override
                                protected void onCommentSubmit() {
                                }

                                @Override
                                protected void tooFrequently() {
                                }
                            };
                        }
                        // The presenter is attached and given mResultListener before the request,
                        // so a reward result can reach dingResult.
                        mCommentEventPresenter.attach(mContext);
                        mCommentEventPresenter.setResultListener(mResultListener);
                        mCommentEventPresenter.voiceDingComment(UserConfig.getConfig().getUserInfo().getMid(), UserConfig.getConfig().getUserInfo().getNickname(), dataBean.getYyid());
                        // The count changes locally at once, without waiting for the server; for
                        // example, dingnum "12" becomes "13". parseInt throws
                        // NumberFormatException if dingnum is not a whole number.
                        dataBean.setIs_ding(1);
                        int zan = Integer.parseInt(dataBean.getDingnum());
                        dataBean.setDingnum((zan + 1) + "");
                        tvPrise.setText((zan + 1) + "");
                    }
                }
                break;
            case R.id.share_count:
                // The share request goes out on the default EventBus as type 1. The post's title
                // serves as both title and intro, and the icon is the signed-in user's.
                ShareNewItem shareNewItem = new ShareNewItem();
                shareNewItem.setFrom(dataBean.getFrom());
                shareNewItem.setType(1);
                shareNewItem.setArtid(dataBean.getYyid());
                shareNewItem.setTitle(dataBean.getYycontent().getTitle());
                shareNewItem.setIcon(UserConfig.getConfig().getUserInfo().getIcon_url());
                shareNewItem.setIntro(dataBean.getYycontent().getTitle());
                shareNewItem.setShareurl(dataBean.getShareurl());
                EventBus.getDefault().post(shareNewItem);
                break;
        }
    }

    /**
     * Toggles mIsHotHeart; only the switch from off to on swaps in and starts the like animation.
     */
    private void getHeartChange() {
        if (mIsHotHeart) {
            mIsHotHeart = false;
        } else {
            mIsHotHeart = true;
            ivPrise.setImageResource(R.drawable.voice_ic_prise_anim);
            animationDrawable = (AnimationDrawable) ivPrise.getDrawable();
            animationDrawable.start();
            // The total animation time is the sum of every frame's duration; for example, 10
            // frames of 50 ms give 500 ms.
            int duration = 0;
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
