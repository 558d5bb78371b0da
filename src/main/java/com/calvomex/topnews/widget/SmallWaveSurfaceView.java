/*
 * Draws a volume sample list as a row of bars on a SurfaceView, with an optional bitmap marker at
 * x = start. init or setInitData supplies the samples and creates the paint, and must run before
 * any drawing. start or play schedules a Timer that posts message 2 every 100 ms. Each message
 * makes the Handler redraw the remaining copy of the samples. The marker moves right by divider
 * per frame until it reaches marginRight; after that, each tick drops the oldest sample so the
 * bars scroll left. stop, reSet and destory cancel the timer and clear pending ticks.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SmallWaveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Context mContext;
    private Paint mPaint;
    /**
     * Marker x position: reset to 3, then advanced each frame in SimpleDraw.
     */
    private int start;

    private SurfaceHolder holder;
    /**
     * Marker stop position; it is also the point after which the Handler starts removing samples.
     */
    private int marginRight = 0;

    /**
     * Original samples; playback works on a clone in volumePlayBuf, so this list keeps its full
     * length for reSet.
     */
    private ArrayList<Integer> mBuf;

    public SmallWaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Clears the surface to white on a separate thread; if the surface is not ready, lockCanvas
     * returns null and nothing is drawn.
     */
    public void initSurfaceView(final SurfaceView sfv) {
        new Thread() {
            @Override
            public void run() {
                Canvas canvas = sfv.getHolder().lockCanvas(new Rect(0, 0, sfv.getWidth(), sfv.getHeight()));// 关键:获取画布
                if (canvas != null) {
                    canvas.drawColor(Color.rgb(255, 255, 255));
                    sfv.getHolder().unlockCanvasAndPost(canvas);// 解锁画布，提交画好的图像
                }
            }
        }.start();
    }

    /**
     * Keeps indices 0..width/divider only, e.g. width 400 and divider 20 keeps 21 samples; an
     * empty input returns without drawing.
     */
    public void drawVoice(final ArrayList<Integer> oribuf) {
        ArrayList<Integer> tmpbuf = new ArrayList<Integer>();
        ArrayList<Integer> buf = new ArrayList<Integer>();

        tmpbuf = (ArrayList<Integer>) oribuf.clone();

        synchronized (tmpbuf) {
            if (tmpbuf.size() == 0) {
                return;
            }

            for (int i = 0; i < tmpbuf.size(); ++i) {
                if (i <= getWidth() / divider && i < tmpbuf.size())    // 控制绘制的点不要超过一屏
                {
                    buf.add(tmpbuf.get(i));
                }
            }
        }
        SimpleDraw(buf);
    }

    /**
     * Marker image, drawn only when it is non-null.
     */
    private Bitmap b = null;
    /**
     * 简单绘制指定区域图像
     */
    void SimpleDraw(ArrayList<Integer> buf) {
        Canvas canvas = getHolder().lockCanvas(new Rect(0, 0, getWidth(), getHeight()));    // 关键:获取画布

        if (canvas != null) {
            canvas.drawColor(Color.rgb(255, 255, 255)); // 填充背景
            float y;
            float x;
            // Each sample becomes a bar 3 px wide, divider px apart, rising from the bottom row by
            // the sample value.
            for (int i = 0; i < buf.size(); ++i) {
                y = buf.get(i);
                x = i * divider;

                // With width 400 and divider 20, i = 21 gives 400 - 400 = 0, so the last bar drawn
                // is at i = 20.
                if (getWidth() - (i - 1) * divider <= 0) { // 控制绘制的点不要超过一屏
                    break;
                }

                // E.g. i = 2 with value 50 gives a rect from x 40 to 43, reaching up to height -
                // 50.
                canvas.drawRect(x, getHeight() - 1, x + 3, getHeight() - y, mPaint);
            }

            // With start 3, divider 20 and marginRight 200, the marker goes 23, 43 … 183, then
            // clamps to 200 and stays.
            if (start + divider < marginRight) {
                start += divider;
            } else {
                start = marginRight;
            }

            if (b != null) {
                Rect bitrect = new Rect(0, 0, b.getWidth(), b.getHeight());
                // The bitmap is scaled into an 8 px wide strip of full view height.
                Rect destrect = new Rect(start, 0, start + 8, getHeight());
                Paint paint = new Paint();
                canvas.drawBitmap(b, bitrect, destrect, paint);
            }
            getHolder().unlockCanvasAndPost(canvas); // 解锁画布，提交画好的图像
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        initSurfaceView(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private Timer timer_paly_speed;
    private TimerTask timerTask_speed;
    private ArrayList<Integer> volumePlayBuf;

    public void runPlaySpeed() {
        try {
            timerTask_speed = new TimerTask() {
                @Override
                public void run() {
                    // Drawing is handed to the Handler rather than done on the Timer thread.
                    mHandler.sendEmptyMessage(2);
                }
            };

            if (timer_paly_speed == null) {
                timer_paly_speed = new Timer();
            }

            timer_paly_speed.schedule(timerTask_speed, 100, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int mScreenWidth;
    private int divider = 20; // 绘制点之间的间距
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so ticks
     * are drawn there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // An empty buffer draws nothing, and the timer keeps ticking until it is
                    // stopped.
                    if (volumePlayBuf.size() > 0) {
                        if (start >= marginRight) {
                            volumePlayBuf.remove(0);
                        }
                        drawVoice(volumePlayBuf);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets samples and paint only; it neither draws nor resets start or marginRight.
     */
    public void setInitData(ArrayList<Integer> buf) {
        mBuf = buf;

        mPaint = new Paint();
        mPaint.setColor(Color.rgb(39, 199, 175));//设置画笔颜色
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rewinds playback: marker back to 3, a full copy of the samples restored, and an immediate
     * redraw.
     */
    public void reSet() {
        if (timer_paly_speed != null) {
            this.timer_paly_speed.cancel();
            this.timer_paly_speed = null;
        }

        // Cancelling the Timer does not remove ticks already posted, so queued messages are
        // removed here.
        if (mHandler != null && mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }

        this.start = 3;
        volumePlayBuf = (ArrayList<Integer>) mBuf.clone();
        SimpleDraw(mBuf);
    }

    /**
     * The caller chooses marginRight here, and the first frame is drawn at once.
     */
    public void init(ArrayList<Integer> buf, int mgRight) {
        mBuf = buf;
        marginRight = mgRight;
        this.start = 3;
        mPaint = new Paint();
        mPaint.setColor(Color.rgb(39, 199, 175));//设置画笔颜色
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);  //该语句为抗拒齿
        mPaint.setFilterBitmap(true);  //该语句为位图过滤
        mPaint.setStyle(Paint.Style.FILL);
        SimpleDraw(mBuf);
        volumePlayBuf = (ArrayList<Integer>) mBuf.clone();
    }

    public void play() {
        runPlaySpeed();
    }

    /**
     * The marker stops at half the given width, e.g. 600 gives 300.
     */
    public void start(int svfWidth) {
        this.start = 3;
        mScreenWidth = svfWidth;
        this.marginRight = svfWidth / 2;
        volumePlayBuf = (ArrayList<Integer>) mBuf.clone();
        runPlaySpeed();
    }

    /**
     * start and volumePlayBuf are kept, so resume continues from the same frame.
     */
    public void stop() {
        if (timer_paly_speed != null) {
            timer_paly_speed.cancel();
            this.timer_paly_speed = null;
        }

        if (mHandler != null && mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }
    }

    public void resume() {
        runPlaySpeed();
    }

    public void destory() {
        if (timer_paly_speed != null) {
            timer_paly_speed.cancel();
        }

        if (mHandler != null && mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }
    }
}
