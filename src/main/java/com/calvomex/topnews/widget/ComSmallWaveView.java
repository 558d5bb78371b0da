/*
 * Plays back a level waveform: bars 3 pixels wide every 20 pixels, plus a bitmap marker whose x,
 * start, moves right 20 pixels per tick until marginRight. init or setInitData must run first, as
 * they create the paint and the buffers. start, play and resume schedule a Timer that posts
 * message 2 to the handler every 100 ms; each tick drops the oldest level once the marker is
 * parked, rebuilds drawbuf and invalidates with canmove set. stop and reSet cancel the timer and
 * pending ticks, and reSet also restores the buffers from mBuf.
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
import android.view.View;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ComSmallWaveView extends View {
	private int mScreenWidth;
	/**
	 * Rightmost x the marker may reach; init takes it from its argument, start() sets it to half
	 * the width.
	 */
	private int marginRight = 0;
	private int divider = 20;
	private Paint mPaint;
	/**
	 * Working copy consumed from the front during playback, while mBuf stays whole for reSet.
	 */
	private ArrayList<Integer> volumePlayBuf;
	private SurfaceHolder holder;
	private Bitmap b = null;
	private boolean canmove = false;
	private ArrayList<Integer> drawbuf;

	private volatile int start;

	private ArrayList<Integer> mBuf = null;

	public ComSmallWaveView(Context paramContext, AttributeSet attributeSet) {
		super(paramContext, attributeSet);

		mContext = paramContext;
	}

	public void drawVoice(ArrayList<Integer> oribuf) {
		ArrayList<Integer> buf = new ArrayList<Integer>();
		ArrayList<Integer> tmpbuf = (ArrayList<Integer>) oribuf.clone();

		synchronized (tmpbuf) {
			if (0 == tmpbuf.size())
				return;
			// Keeps getWidth() / 20 + 1 leading values: a 400-pixel view keeps 21.
			for (int i = 0; i < tmpbuf.size() && i <= getWidth() / divider; i++) {
				buf.add(tmpbuf.get(i));
			}
		}
		drawbuf = buf;
	}

	/**
	 * canmove lets only this redraw advance the marker; other invalidations repaint without moving
	 * it.
	 */
	public void invalidateCanMove() {
		canmove = true;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.rgb(255, 255, 255));
		for (int i = 0; i < drawbuf.size(); i++) {
			float curx = i * divider;
			float cury = (drawbuf.get(i));
			if (getWidth() - (i - 1) * divider <= 0)
				break;
			canvas.drawRect(curx, getHeight() - cury, curx + 3, getHeight(),
					mPaint);

		}

		// 播放位置向右移动，最多到 marginRight
		if (canmove) {
			// With marginRight 200 and start 3 the marker goes 23, 43 ... 183 and then stops at
			// 200, since 203 is past it.
			if (start + divider < marginRight) {
				start = divider + start;
			} else {
				start = marginRight;
			}
		}
		if (b != null) {
			Rect bitrect = new Rect(0, 0, b.getWidth(), b.getHeight());
			Rect destrect = new Rect(start, 0, start
					+ (int) (b.getWidth() * ((float) getHeight() / b.getHeight())),
					getHeight());
			Paint paint = new Paint();
			canvas.drawBitmap(b, bitrect, destrect, paint);
		}
		// Cleared after every draw so each tick moves the marker at most once.
		canmove = false;
	}

	private Context mContext;

	private Timer timer_paly_speed;

	private Handler mHandler = new Handler() {

		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				if (volumePlayBuf.size() > 0 ){
					// Once the marker is parked, each tick removes the head so the bars shift left
					// by one 20-pixel slot.
					if(start >= marginRight)
						volumePlayBuf.remove(0);
					drawVoice(volumePlayBuf);
					invalidateCanMove();
				}
				break;
			}
		};

	};

	public void runPlaySpeed() {
		try {
			TimerTask timerTask_speed = new TimerTask() {
				@Override
				public void run() {
					mHandler.sendEmptyMessage(2);
				}
			};

			if (timer_paly_speed == null)
				timer_paly_speed = new Timer();
			// First tick after 100 ms, then every 100 ms; stop and reSet null the field so a later
			// call builds a fresh Timer, since a cancelled one rejects new tasks.
			timer_paly_speed.schedule(timerTask_speed, 100, 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInitData(ArrayList<Integer> buf) {
		this.mBuf = buf;
		mPaint = new Paint();
		mPaint.setColor(Color.rgb(39, 199, 175));
		mPaint.setStrokeWidth(1);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setStyle(Paint.Style.FILL);
		start = 3;
		// Separate clones, so removing from volumePlayBuf leaves drawbuf and mBuf untouched.
		volumePlayBuf = (ArrayList<Integer>) mBuf.clone();
		drawbuf = (ArrayList<Integer>) mBuf.clone();
	}

	public void reSet() {
		if (timer_paly_speed != null) {
			timer_paly_speed.cancel();
			timer_paly_speed = null;
		}
		if (mHandler != null && mHandler.hasMessages(2)) {
			mHandler.removeMessages(2);
		}
		start = 3;
		// Needs mBuf from an earlier init or setInitData.
		volumePlayBuf = (ArrayList<Integer>) mBuf.clone();
		drawbuf = (ArrayList<Integer>) mBuf.clone();
		invalidate();
	}

	public void init(ArrayList<Integer> buf, int mgRight) {

		this.mBuf = buf;
		marginRight = mgRight;
		start = 3;
		mPaint = new Paint();
		mPaint.setColor(Color.rgb(39, 199, 175));
		mPaint.setStrokeWidth(1);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setStyle(Paint.Style.FILL);
		drawbuf = (ArrayList<Integer>) mBuf.clone();
		volumePlayBuf = (ArrayList<Integer>) mBuf.clone();

	}

	/**
	 * Keeps start and marginRight as they are, unlike start().
	 */
	public void play() {
		runPlaySpeed();
	}

	public void start() {
		start = 3;
		// Reads the current width, so this belongs after layout; at width 0 marginRight is 0, the
		// first tick already drops a level and the marker snaps to x 0.
		mScreenWidth = getWidth();
		marginRight = getWidth() / 2;
		runPlaySpeed();
	}

	public void stop() {
		if (timer_paly_speed != null) {
			timer_paly_speed.cancel();
			timer_paly_speed = null;
		}
		if (mHandler != null && mHandler.hasMessages(2)) {
			mHandler.removeMessages(2);
		}
	}

	public void resume() {
		runPlaySpeed();
	}

	public void destory() {
		if (timer_paly_speed != null)
			timer_paly_speed.cancel();
		if (mHandler != null && mHandler.hasMessages(2)) {
			mHandler.removeMessages(2);
		}

	}

}
