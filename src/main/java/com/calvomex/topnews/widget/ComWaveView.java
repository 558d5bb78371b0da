/*
 * Draws level bars 3 pixels wide at a pitch of divider between a top and a bottom rule, plus a
 * vertical cursor line. Start must set divider before either draw method, since both divide by it
 * and it begins at 0. drawPlayVoice keeps the leading values that fit the width, drawRecordVoice
 * the newest ones that fit left of marginRight; neither invalidates. Every onDraw advances the
 * cursor one pitch until marginRight.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class ComWaveView extends View{

	private Paint mPaint;
	
	private Paint circlePaint;
	private Paint paintLine;
	private int divider = 0;
	private int start = 0;
	private int marginRight = 30;
	private ArrayList<Integer> drawbuf = new ArrayList<Integer>();
	
	public ComWaveView(Context paramContext) {
		super(paramContext);
		this.init();
	}
	public ComWaveView(Context paramContext,AttributeSet attributeSet) {
		super(paramContext,attributeSet);
		this.init();
	}

	public  void init(){
		circlePaint =new Paint();
		circlePaint.setColor(Color.rgb(246, 131, 126));
		
		paintLine =new Paint();
		paintLine.setColor(Color.rgb(180, 180, 180));
		paintLine.setStrokeWidth(1);
		
		mPaint =new Paint();
		mPaint.setColor(Color.rgb(39, 199, 175));
		mPaint.setStrokeWidth(1);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setStyle(Paint.Style.FILL);
	}

	public void Start(int width,int div) {
		divider = div;
		marginRight = width;
	}
	
	public void drawPlayVoice(ArrayList<Integer> oribuf) {
		ArrayList<Integer> buf = new ArrayList<Integer>();
		ArrayList<Integer> tmpbuf = (ArrayList<Integer>) oribuf.clone();
	
		synchronized (tmpbuf) {
			if (0 == tmpbuf.size()) 
				return;
			// Width 600 and pitch 10 keep 61 leading values.
			for(int i=0;i<tmpbuf.size() && i<=(getWidth()/divider);i++)
			{
				buf.add(tmpbuf.get(i));
			}
		}
		drawbuf = buf;
	}
	
	public void drawRecordVoice(ArrayList<Integer> oribuf) {
		ArrayList<Integer> buf = new ArrayList<Integer>();
		ArrayList<Integer> tmpbuf = (ArrayList<Integer>) oribuf.clone();
	
		synchronized (tmpbuf) {
			if (0 == tmpbuf.size()) 
				return;
			// 丢弃最旧的数据，只保留 marginRight 左侧能画下的部分
			while(tmpbuf.size() > (getWidth()-marginRight)/divider){
				// Width 600, marginRight 100 and pitch 10 allow 50 values, so the oldest are
				// dropped from the front until 50 remain.
				tmpbuf.remove(0);
			}
			buf = (ArrayList<Integer>) tmpbuf.clone();
		}
		drawbuf = buf;
	}
	
	/**
	 * The next onDraw moves the cursor one pitch on from here.
	 */
	public void setStart(int start){
		this.start = start;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.rgb(255, 255, 255));
		canvas.drawLine(0, 0, getWidth(), 0, paintLine);
		canvas.drawLine(0, getHeight()-1, getWidth(), getHeight()-1, paintLine);
		for(int i=0;i<drawbuf.size();i++)
		{
			float curx = i*divider ;
			float cury = (drawbuf.get(i));
			
			if(getWidth()-(i-1)*divider<=0)break;
			canvas.drawRect(curx, getHeight()-cury, curx+3, getHeight(), mPaint);
		}
		
		// With pitch 10, marginRight 35 and start 0 the cursor goes 10, 20, 30 and then stays at
		// 35.
		if(start+divider < marginRight){
			start = divider+start;
		}else{
			start = marginRight;
		}
		canvas.drawLine(start, 0, start, getHeight(), circlePaint);
	}
	
}
