/*
 * Each start method sets a direction and posts a handler message; each message renders the current
 * tvValue as a two-decimal amount through FontRenderUtils and, unless cancelled, steps tvValue and
 * re-posts itself until the target is passed, then marks FINISHED. setValue must precede either
 * start. cancel stops re-posting after the current message, and continueDecalNum resumes from the
 * held tvValue in the last direction, doing nothing once FINISHED.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvomex.topnews.utils.FontRenderUtils;

import java.text.DecimalFormat;

/**
 * 以逐步增加或减少的动画显示零钱数额
 */
public class IncrementTextView extends TextView {

    private int sendTime;

    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Value currently shown; realNum is the amount from setValue and variable the step size.
     */
    private double tvValue;
    private double realNum;
    private double variable;
    private boolean ifCancel = false;
    private static int PLUS = 1;
    private static int MINUS = 2;
    private static int FINISHED = 3;
    private int decalOpType = 0;
    private static final int totalTime = 1500;
    private static final int totalCount = 20;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLUS) {
                if (tvValue < realNum) {
                    FontRenderUtils.setFontRender(IncrementTextView.this, "零钱:"
                            + format.format(tvValue), 3);
                    // When cancelled the value is still shown but not stepped, so continueDecalNum
                    // redisplays it before moving on.
                    if (!ifCancel) {
                        tvValue += variable;
                        mHandler.sendEmptyMessageDelayed(PLUS, sendTime);
                    }
                } else {
                    decalOpType = FINISHED;
                    FontRenderUtils.setFontRender(IncrementTextView.this, "零钱:"
                            + format.format(tvValue), 3);
                }
            } else if (msg.what == MINUS) {
                if (tvValue > 0) {
                    FontRenderUtils.setFontRender(IncrementTextView.this, "零钱:"
                            + format.format(tvValue), 3);
                    if (!ifCancel) {
                        tvValue -= variable;
                        // Counting down steps 0.01 every 30 ms, so 2.00 takes about 200 ticks,
                        // roughly 6 seconds.
                        mHandler.sendEmptyMessageDelayed(MINUS, 30);
                    }
                } else {
                    decalOpType = FINISHED;
                    // Zero is written literally because repeated subtraction can leave tvValue a
                    // little below zero.
                    FontRenderUtils.setFontRender(IncrementTextView.this, "零钱:"
                            + "0.00", 3);
                }
            }
        }

    };

    public IncrementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncrementTextView(Context context) {
        super(context);
    }

    public void setValue(double value) {
        this.realNum = value;
    }

    public void startDecalPlus() {
        decalOpType = PLUS;
        ifCancel = false;
        tvValue = 0;
        // Twenty equal steps 75 ms apart after a 500 ms wait: an amount of 3.00 steps by 0.15 and
        // finishes in about 2 seconds.
        variable = realNum / 20;
        sendTime = 75;
        mHandler.sendEmptyMessageDelayed(PLUS, 500);
    }

    public void startDecalMinus() {
        decalOpType = MINUS;
        ifCancel = false;
        tvValue = realNum;
        variable = 0.01;
        sendTime = (int) (totalTime / realNum);
        mHandler.sendEmptyMessage(MINUS);
    }

    public void cancel() {
        ifCancel = true;
    }

    public void continueDecalNum() {
        ifCancel = false;
        if (decalOpType == PLUS) {
            mHandler.sendEmptyMessage(PLUS);
        } else if (decalOpType == MINUS) {
            mHandler.sendEmptyMessage(MINUS);
        }
    }
}
