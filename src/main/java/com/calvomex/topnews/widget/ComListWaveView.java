/*
 * Draws a row of level bars rising from the bottom edge, one 7-pixel bar every 9 pixels, and a
 * bitmap scaled to the view height at x offset start when one is present. drawVoice stores a
 * trimmed copy of the levels and the offset for the next onDraw but does not invalidate, so the
 * caller must request the redraw.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calvomex.topnews.utils.MaiYaUtils;

import java.util.ArrayList;

public class ComListWaveView extends View{

	private int divider = 9;
	private Paint mPaint;
	private ArrayList<Integer> drawbuf;
	
	private volatile int start;
	private Bitmap b = null;

	private Context mContext;
	public ComListWaveView(Context paramContext, AttributeSet attributeSet) {
		super(paramContext, attributeSet);
		mContext = paramContext;
		mPaint =new Paint();
		mPaint.setColor(Color.rgb(39, 199, 175));
		mPaint.setStrokeWidth(1);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setStyle(Paint.Style.FILL);
	}	
	
	/**
	 * Indexes 0 to 3 pick their own colors; any other value, negatives included, gets the last
	 * one.
	 */
	public void setPaint(int index)
	{
		mPaint =new Paint();
		mPaint.setStrokeWidth(1);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setStyle(Paint.Style.FILL);
	
		if(index ==0){
			mPaint.setColor(Color.rgb(255, 172, 177));
		}else if(index ==1){
			mPaint.setColor(Color.rgb(177, 228, 120));
		}else if(index ==2){
			mPaint.setColor(Color.rgb(134, 243, 237));
		}else if(index ==3){
			mPaint.setColor(Color.rgb(251, 241, 117));
		}else {
			mPaint.setColor(Color.rgb(200, 150, 251));
		}			
	}
		public void drawVoice(ArrayList<Integer> oribuf,int _start) {
		if(null == oribuf)
			return;
		ArrayList<Integer> buf = new ArrayList<Integer>();
		ArrayList<Integer> tmpbuf = (ArrayList<Integer>) oribuf.clone();
	
		this.start = _start;
		synchronized (tmpbuf) {
			if (0 == tmpbuf.size()) 
				return;
			// 只保留一屏宽度能画下的数据
			for(int i=0;i<tmpbuf.size() && i<=(MaiYaUtils.getScreenWidth(mContext)/divider);i++)
			{
				// Keeps at most screen width / 9 + 1 leading values: a 1080-pixel screen keeps
				// 121.
				buf.add(tmpbuf.get(i));
			}
		}
		drawbuf = buf;
		}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.rgb(251, 251, 251));
		if(drawbuf == null)return;
		for (int i = 0; i < drawbuf.size(); i++) {
			float curx = i * divider;
			// Each value is a bar height in pixels, and the top sits 4 more pixels up, so a zero
			// still shows a 4-pixel stub.
			float cury = (drawbuf.get(i));
			
			// Stops once (i - 1) * 9 reaches the width: at width 900 the loop ends at i = 101.
			if (getWidth() - (i - 1) * divider <= 0)
				break;
			canvas.drawRect(curx, getHeight() - cury-4, curx + 7, getHeight(), mPaint);
		}
		
		if (b == null)
			return;
		Rect bitrect = new Rect(0, 0, b.getWidth(), b.getHeight());
		// Scales the bitmap to the view height with its aspect ratio kept: a 20x40 bitmap in an
		// 80-pixel view becomes 40 wide.
		Rect destrect = new Rect(start, 0, start+(int)(b.getWidth()*((float)getHeight()/b.getHeight())), getHeight());
		Paint paint = new Paint();
		canvas.drawBitmap(b, bitrect, destrect, paint);
	}
	
}
