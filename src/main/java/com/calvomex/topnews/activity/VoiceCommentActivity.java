/*
 * Records a spoken comment of at most five minutes, then lets the user play and pause it before
 * returning its length and volume samples to the caller. Two java.util.Timer threads bump
 * millisecond counters every 100 ms and post messages to mHandler, which updates the text and the
 * circle view on the main thread. btnStauts moves from RECORDING to STOP on the first tap or at
 * the limit, then STOP and PLAYING alternate on later taps. Cancel and back delete the recording
 * file; finish keeps it and sets result 3001.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.utils.AudioPlayerUtils;
import com.calvomex.topnews.utils.AudioRecoderUtils;
import com.calvomex.topnews.utils.DateUtils;
import com.calvomex.topnews.widget.AroundCircleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCommentActivity extends ShareActivity {
    /**
     * Extra keys for the result Intent built in the finish click handler.
     */
    public static final String VOLUMN="volemn";
    public static final String LENTH="lenth";
    @BindView(R.id.iv_play)
    AroundCircleView iv_play;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.tv_record_time)
    TextView timeCounter;
    @BindView(R.id.tv_time_requre)
    TextView tv_time_requre;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    /**
     * Recorded milliseconds, advanced in 100 ms steps by the timer_speed task.
     */
    private int mTimeCounter = 0;
    /**
     * Played milliseconds; stays -1 until playback first starts, where it is reset to 0.
     */
    private int mPlayTimeCounter = -1;
    private AudioRecoderUtils recoderUtils;
    private AudioPlayerUtils playerUtils;
    /**
     * One volume reading per recording tick, so 3 s of recording yields about 30 entries.
     */
    private ArrayList<Integer> volumeBuf = new ArrayList<>();


    private static final int RECORDING = 1;
    private static final int STOP = 2;
    private static final int PLAYING = 3;

    /**
     * -1 until onCreate starts recording; then RECORDING, STOP or PLAYING.
     */
    private int btnStauts = -1;
    private Timer timer_speed;
    private Timer timer_paly_speed;

    /**
     * Created on the main thread, so timer threads can post here while the views are touched only
     * on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case RECORDING:
                    // Elapsed seconds are shown against a fixed 05:00 limit.
                    timeCounter.setText(DateUtils.formatSecond(mTimeCounter / 1000)+"/05:00");
                    if (recoderUtils != null) {
                        int db = recoderUtils.getVolume();

                        volumeBuf.add(db);
                    }
                    if (mTimeCounter >= 2000) {
                    }
                    // 1000*60*5 = 300000 ms, reached after 3000 ticks; the steps below stop
                    // recording the same way the first tap on iv_play does.
                    if (mTimeCounter >= 1000 * 60 * 5) {//录音满五分钟，结束录音
                        btnStauts = STOP;
                        if (recoderUtils != null) {
                            recoderUtils.stopRecord();
                            recoderUtils = null;
                        }
                        if (timer_speed != null) {
                            timer_speed.cancel();
                            timer_speed = null;
                        }
                        mHandler.sendEmptyMessageDelayed(PLAYING, 200);
                        tv_time_requre.setVisibility(View.INVISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        ll_finish.setVisibility(View.VISIBLE);
                    }
                    break;
                case STOP:
                    timeCounter.setText(DateUtils.formatSecond(mPlayTimeCounter / 1000) + "/05:00");
                    // Casting to float before dividing keeps the fraction until the int cast
                    // truncates: 1500 ms played of 6000 ms recorded gives 25.
                    int p = (int) (((float) (mPlayTimeCounter * 100) / mTimeCounter));
                    iv_play.setProgress(p);

                    break;
            }
        }
    };

    /**
     * Each task fires after 100 ms and then every 100 ms; an existing timer is reused, and any
     * scheduling exception is only printed.
     */
    public void runSpeed() {
        try {
            TimerTask timerTask_speed = new TimerTask() {
                @Override
                public void run() {
                    mTimeCounter += 100;
                    mHandler.sendEmptyMessage(RECORDING);
                }
            };
            if (timer_speed == null)
                timer_speed = new Timer();

            timer_speed.schedule(timerTask_speed, 100, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runPlaySpeed() {
        try {
            TimerTask timerTask_speed = new TimerTask() {
                @Override
                public void run() {
                    mPlayTimeCounter += 100;
                    mHandler.sendEmptyMessage(STOP);
                }
            };
            // After a pause this timer was cancelled and nulled, so resuming builds a fresh one.
            if (timer_paly_speed == null)
                timer_paly_speed = new Timer();

            timer_paly_speed.schedule(timerTask_speed, 100, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_dialog_voice_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recording begins before the tick timer, so by the first tick 100 ms later the recorder
        // exists for sampling.
        initAudio();
        runSpeed();
        btnStauts = RECORDING;
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap ends recording, reveals ll_finish and view_line and hides
                // tv_time_requre.
                if (btnStauts == RECORDING) {//结束录音
                    btnStauts = STOP;
                    if (recoderUtils != null) {
                        recoderUtils.stopRecord();
                        recoderUtils = null;
                    }
                    if (timer_speed != null) {
                        timer_speed.cancel();
                        timer_speed = null;
                    }
                    mHandler.sendEmptyMessageDelayed(PLAYING, 200);
                    tv_time_requre.setVisibility(View.INVISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    ll_finish.setVisibility(View.VISIBLE);

                } else if (btnStauts == STOP) { //开始播放
                    btnStauts = PLAYING;
                    iv_play.invalidate();
                    // With no player, playback starts from the beginning; a player kept from a
                    // pause is resumed instead.
                    if (playerUtils == null) {
                        playerUtils = new AudioPlayerUtils(new File(AudioRecoderUtils.getAudioFileName(2, "comment.aac")), VoiceCommentActivity.this, new AudioPlayerUtils.CompletionListener() {
                            @Override
                            public void onCompletion() {
                                // At the end the player is dropped and the counter and circle
                                // reset, so the next tap replays from 0.
                                btnStauts = STOP;
                                playerUtils = null;
                                if (timer_paly_speed != null) {
                                    timer_paly_speed.cancel();
                                    timer_paly_speed = null;
                                }
                                mPlayTimeCounter=0;
                                timeCounter.setText(DateUtils.formatSecond(0) + "/05:00");
                                iv_play.setProgress(0);
                                iv_play.invalidate();
                            }
                        });
                        playerUtils.play();
                        // Reset after play() because the counter still holds -1 or a value from an
                        // earlier run.
                        mPlayTimeCounter = 0;
                    } else {
                        playerUtils.resume();//暂停后继续播放
                    }
                    runPlaySpeed();
                } else if (btnStauts == PLAYING) {//暂停播放
                    btnStauts = STOP;
                    iv_play.invalidate();
                    if (playerUtils != null) {
                        playerUtils.pause();
                    }
                    if (mHandler.hasMessages(STOP)) {
                        mHandler.removeMessages(STOP);
                    }
                    if (timer_paly_speed != null) {
                        timer_paly_speed.cancel();
                        timer_paly_speed = null;
                    }
                }

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards the recording without setting a result.
                if (recoderUtils != null) {
                    recoderUtils.stopRecord();
                    recoderUtils = null;
                }
                String filePath = AudioRecoderUtils.getAudioFileName(2, "comment.aac");
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
                if (timer_speed != null) {
                    timer_speed.cancel();
                    timer_speed = null;
                }
                finish();

            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer division truncates: 4950 ms gives 4 seconds.
                int lenth=mTimeCounter/1000;
                Intent intent=new Intent();
                intent.putIntegerArrayListExtra(VOLUMN,volumeBuf);
                intent.putExtra(LENTH,lenth);
                // The recording file is left on disk, with 3001 as the result code.
                setResult(3001,intent);
                finish();
            }
        });

    }

    @Override
    protected void reciveIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    private void initAudio() {
        // Deletes a leftover file so the recorder starts fresh; the same (2, "comment.aac")
        // arguments name the file in every other place here.
        File f = new File(AudioRecoderUtils.getAudioFileName(2, "comment.aac"));

        if (f.exists()) {
            f.delete();
        }
        recoderUtils = new AudioRecoderUtils(2, "comment.aac", 44100, 96000);
        recoderUtils.startRecord();
    }


    public static Intent getIntent(Context context, String audioBean) {
        return getIntent(context, audioBean, false);
    }

    public static Intent getIntent(Context context, String audioBean, boolean test) {
        Intent intent = new Intent(context, VoiceCommentActivity.class);
        intent.putExtra("audioBean", audioBean);
        // Lets the activity be started from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does a full teardown like cancel and also releases the player and play timer; super
        // is not called, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recoderUtils != null) {
                recoderUtils.stopRecord();
                recoderUtils = null;
            }
            if (playerUtils!=null){
                playerUtils.destroy();
                playerUtils=null;
            }
            String filePath = AudioRecoderUtils.getAudioFileName(2, "comment.aac");
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            if (timer_speed != null) {
                timer_speed.cancel();
                timer_speed = null;
            }
            if (timer_paly_speed != null) {
                timer_paly_speed.cancel();
                timer_paly_speed = null;
            }
            mTimeCounter = 0;
            mPlayTimeCounter = 0;
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases recorder, player and both timers before super, but unlike cancel and back
        // leaves the file in place, so a finished recording survives.
        if (recoderUtils != null) {
            recoderUtils.stopRecord();
            recoderUtils = null;
        }
        if (playerUtils != null) {
            playerUtils.destroy();
            playerUtils = null;
        }
        if (timer_speed != null) {
            timer_speed.cancel();
            timer_speed = null;
        }
        if (timer_paly_speed != null) {
            timer_paly_speed.cancel();
            timer_paly_speed = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    protected void dealShareResultEvent() {
    }
}
