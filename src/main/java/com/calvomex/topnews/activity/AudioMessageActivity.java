/*
 * Subclasses ShareActivity, returning layout id 0 and doing nothing in initView.
 */
package com.calvomex.topnews.activity;

public class AudioMessageActivity extends ShareActivity {
    @Override
    protected int getActivityLayout() {
        return 0;
    }

    @Override
    protected void initView() {
    }
}
