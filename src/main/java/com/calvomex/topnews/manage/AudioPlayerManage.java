/*
 * Wraps one MediaPlayer behind a shared instance and drives a 100 ms progress tick over a list of
 * integers for listeners. Callers prepare a source with one of three init overloads. The playid
 * overload copies a buffer and registers StatusListeners. The other two each take a single
 * CompletionListener. play() starts the player and a Timer whose task posts message 2 to mHandler,
 * which advances playtime and start, trims volumePlayBuf and calls playing() on every listener.
 * pause(), destroy() and completion cancel that timer; destroy() also releases the player and
 * resets start to 3.
 */
package com.calvomex.topnews.manage;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerManage {

    private static AudioPlayerManage instance;
    private MediaPlayer player;
    private File filePath;
    /**
     * Static, so the context set by getInstance or by the three-argument constructor is shared by
     * every instance.
     */
    private static Context mContext;

    /**
     * Elapsed milliseconds, raised by 100 per tick; reset to 0 on completion and when a new playid
     * is initialised.
     */
    private int playtime;
    /**
     * Non-null means ticks are running; runPlaySpeed relies on this to keep at most one timer
     * alive.
     */
    private Timer timer_paly_speed;
    private ArrayList<Integer> oriPlayBuf;
    /**
     * Working copy of oriPlayBuf that loses its first element on each tick once start has reached
     * marginRight; refilled from oriPlayBuf on completion.
     */
    private ArrayList<Integer> volumePlayBuf;
    private int marginRight;
    private int div;
    /**
     * Offset that grows by 9 per tick until it reaches marginRight. With start 3 and marginRight
     * 30 it goes 3, 12, 21, 30, and the fourth tick removes the head of volumePlayBuf instead.
     */
    private int start;

    /**
     * The notify methods lock on this list while they walk it.
     */
    private List<StatusListener> mListListeners = new ArrayList<StatusListener>() {
    };
    private CompletionListener mListener;

    /**
     * Null until the playid overload of init runs; compared against later playids to detect a
     * switch of track.
     */
    private String curPlayid = null;

    /**
     * Creates the instance lazily; the context is stored only on that first call, so contexts
     * passed later are ignored.
     */
    public static AudioPlayerManage getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManage();
            mContext = context;
        }
        return instance;
    }

    public AudioPlayerManage() {
    }

    public AudioPlayerManage(File filePath, Context con, CompletionListener listener) {
        this.filePath = filePath;
        this.mContext = con;
        this.mListener = listener;
    }

    /**
     * Tells a different previous listener destory, replaces any old player and starts playback at
     * once, so play() is not needed and no progress timer runs. Exceptions are only printed.
     */
    public void init(File path, CompletionListener listener) {

        if (mListener != null && mListener != listener) {
            mListener.destory();
        }
        mListener = listener;
        try {
            if (player != null)
                player.release();
            player = MediaPlayer.create(mContext, Uri.parse(filePath.getAbsolutePath()));
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    Log.d("tag", "播放完毕");
                    if (mListener != null)
                        mListener.onCompletion();
                    playtime = 0;
                }
            });
            player.reset();
            player.setDataSource(filePath.getAbsolutePath());
            player.prepare();
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching to a different listener tells the old one destory and calls destroy() to release
     * the player and timer. The source is prepared synchronously but not started, so play() must
     * follow. On failure player is null and play() does nothing.
     */
    public void init(final String filePath, CompletionListener listener) {
        if (mListener != null && mListener != listener) {
            mListener.destory();
            destroy();
        }
        mListener = listener;
        try {
            Uri myUri = Uri.parse(filePath);
            if (player != null)
                player.release();
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("tag", "播放完毕");
                    if (mListener != null)
                        mListener.onCompletion();
                    playtime = 0;
                }
            });
            player.setDataSource(mContext, myUri);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
                player = null;
            }
        }

    }

    /**
     * Does nothing without a prepared player; otherwise starts audio, the tick timer (if not
     * already running) and notifies listeners of play.
     */
    public void play() {
        if (player == null)
            return;
        player.start();
        runPlaySpeed();
        notifyPlay();
    }

    /**
     * Cancelling the timer freezes playtime; a later play() builds a new timer. Listeners are told
     * pause even when there is no player.
     */
    public void pause() {
        if (player != null)
            player.pause();
        if (timer_paly_speed != null) {
            timer_paly_speed.cancel();
            timer_paly_speed = null;
        }
        notifyPause();
    }


    /**
     * Stops only a playing player, but releases it either way. Resets start to 3 and empties
     * volumePlayBuf so the next playid init clones a fresh buffer. Listeners are not notified and
     * curPlayid is kept.
     */
    public void destroy() {
        if (player != null && player.isPlaying()) {
            player.stop();// 停止音频的播放
            player.release(); // 释放资源
            player = null;
        } else if (player != null) {
            player.release(); // 释放资源
            player = null;
        }
        if (timer_paly_speed != null) {
            timer_paly_speed.cancel();
            timer_paly_speed = null;
        }
        start = 3;
        if (volumePlayBuf != null)
            volumePlayBuf.clear();
    }

    /**
     * A new or different playid tells old listeners destory, clears them, destroys the player and
     * zeroes playtime. With the same playid, playtime and a partly trimmed buffer survive, but the
     * player is still recreated. When buf is null nothing after the playid bookkeeping happens: no
     * listener, no player.
     */
    public void init(String playid, String filePath, ArrayList<Integer> buf, int mgRight, StatusListener listener) {

        if (TextUtils.isEmpty(curPlayid) || !curPlayid.equals(playid)) {

            notifyDestory();
            destroy();
            playtime = 0;
        }
        // Set before addListener, whose check compares against curPlayid.
        curPlayid = playid;
        oriPlayBuf = buf;
        if (oriPlayBuf != null) {
            // Clones only when the working buffer is absent or empty, so repeated init for the
            // same playid keeps its progress.
            if (volumePlayBuf == null || volumePlayBuf.size() <= 0) {
                volumePlayBuf = (ArrayList<Integer>) oriPlayBuf.clone();
            }
            marginRight = mgRight;

            addListener(playid, listener);

            try {
                Uri myUri = Uri.parse(filePath);
                if (player != null)
                    player.release();
                player = new MediaPlayer();
                // On completion the buffer, start and playtime are restored to their starting
                // values and the timer stops, so the next play() ticks from the beginning.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("tag", "播放完毕");
                        notifyCompletion();
                        start=3;
                        volumePlayBuf = (ArrayList<Integer>) oriPlayBuf.clone();
                        if (timer_paly_speed != null) {
                            timer_paly_speed.cancel();
                            timer_paly_speed = null;
                        }
                        playtime = 0;
                    }
                });
                player.setDataSource(mContext, myUri);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        }
    }

    /**
     * Timer ticks arrive on the Timer thread; posting them to this Handler moves the buffer
     * changes and listener calls onto the looper of the thread that created the manager.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    playtime += 100;
                    if (volumePlayBuf != null && volumePlayBuf.size() > 0) {
                        if (start >= marginRight) {
                            volumePlayBuf.remove(0);
                        } else {
                            start = start + 9;
                        }
                        // div is always passed as 0 here.
                        notifyPlaying(volumePlayBuf, 0, start, marginRight);
                    }
                    break;
            }
        }
    };

    /**
     * The first tick comes after 100 ms, then every 100 ms. The task is built before the running
     * check, so a second call while the timer runs just returns.
     */
    public void runPlaySpeed() {

        try {
            final TimerTask timerTask_speed = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            };
            if (timer_paly_speed != null)
                return;
            timer_paly_speed = new Timer();
            timer_paly_speed.schedule(timerTask_speed, 100, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCurPlayid() {
        return curPlayid;
    }

    /**
     * Used by the two init overloads that take a single listener.
     */
    public interface CompletionListener {
        void onCompletion();        //播放完毕

        void destory();
    }

    /**
     * The notify methods here call onCompletion, destory, play, playing and pause.
     */
    public interface StatusListener {
        void onCompletion();        //播放完毕

        void destory();

        void play();

        void playing(ArrayList<Integer> buf, int div, int start, int marginRight, int playtime);

        void pause();

        void resume();
    }

    /**
     * Each notify method walks the list from last to first under its lock and skips null entries.
     */
    public void notifyCompletion() {
        synchronized (mListListeners) {
            for (int i = mListListeners.size() - 1; i >= 0; --i) {
                if (mListListeners.get(i) != null) {
                    mListListeners.get(i).onCompletion();
                }
            }
        }
    }

    public void notifyDestory() {
        synchronized (mListListeners) {
            for (int i = mListListeners.size() - 1; i >= 0; --i) {
                if (mListListeners.get(i) != null) {
                    mListListeners.get(i).destory();
                }
            }
        }
        // Clearing after notification means the next playid starts with no listeners until
        // addListener adds them.
        mListListeners.clear();
    }

    public void notifyPlaying(ArrayList<Integer> buf, int div, int start, int marginRight) {
        synchronized (mListListeners) {
            for (int i = mListListeners.size() - 1; i >= 0; --i) {
                if (mListListeners.get(i) != null) {
                    mListListeners.get(i).playing(buf, div, start, marginRight, playtime);
                }
            }
        }
    }

    public void notifyPlay() {
        synchronized (mListListeners) {
            for (int i = mListListeners.size() - 1; i >= 0; --i) {
                if (mListListeners.get(i) != null) {
                    mListListeners.get(i).play();
                }
            }
        }
    }

    public void notifyPause() {
        synchronized (mListListeners) {
            for (int i = mListListeners.size() - 1; i >= 0; --i) {
                if (mListListeners.get(i) != null) {
                    mListListeners.get(i).pause();
                }
            }
        }
    }

    /**
     * Adds only when playid matches the current playid and the listener is not already present, so
     * a listener for a stale id is dropped and duplicates are ignored.
     */
    public void addListener(String playid, StatusListener listener) {
        if (!mListListeners.contains(listener) && !TextUtils.isEmpty(curPlayid) && curPlayid.equals(playid)) {
            mListListeners.add(listener);
        }
    }
}
