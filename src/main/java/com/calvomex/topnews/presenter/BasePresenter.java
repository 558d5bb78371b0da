/*
 * Holds the Context set by attach and cleared by detach. isActivityAlive is true only while that
 * Context is an Activity that is not finishing, so it is false after detach.
 */
package com.calvomex.topnews.presenter;

import android.app.Activity;
import android.content.Context;

/**
 * 项目Presenter中基类
 */

public abstract class BasePresenter {

    protected Context mContext;

    public void attach(Context context) {
        mContext = context;
    }

    public void detach() {
        mContext = null;
    }

    protected boolean isActivityAlive() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
