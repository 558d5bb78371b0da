package com.seldarix.account.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The main screen's tab host: each tab shows a fragment in the content frame given to setup.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
