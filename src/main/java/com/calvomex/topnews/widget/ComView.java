/*
 * Paints a white background, then 100 black bars 6 pixels wide every 8 pixels, each with a fresh
 * random height below 100, standing on a baseline 100 pixels from the top. Heights are drawn anew
 * on every onDraw, so the bars change with each repaint.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Random;

public class ComView extends View {
	private int x = 6;
	private int y = 1;
	private Paint mPaint = null;

	public ComView(Context context, AttributeSet attrs) {
		super(context, attrs);

		Log.i("GameView", String.valueOf(Thread.currentThread().getId()));
		// 获得焦点，用于响应键盘等事件
		setFocusable(true);

	}

	public ComView(Context context) {
		super(context);

		Log.i("GameView", String.valueOf(Thread.currentThread().getId()));
		// 获得焦点，用于响应键盘等事件
		setFocusable(true);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mPaint = new Paint();
		Rect rt = new Rect(0, 0, getWidth(), getHeight());
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(rt, mPaint);

		// 设置图形在画布上的位置，(0,100)图形在布局上距离左边为0，距离上边为100个像素
		canvas.translate(0, 100);
		Log.i("GameView", String.valueOf(Thread.currentThread().getId()));
		for (int i = 0; i < 100; i++) {
			int curx = i * 8;

			Random r = new Random();
			int h = r.nextInt(100);
			// After the translation, bar i = 2 with h = 40 spans x 16 to 22 and view y 60 to 97, 3
			// pixels above the baseline.
			RectF rect = new RectF(curx, -3, curx + 6, -h);
			mPaint.setColor(Color.BLACK);
			canvas.drawRect(rect, mPaint);
		}

		y++;

	}

}
