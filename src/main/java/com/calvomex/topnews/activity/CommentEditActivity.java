/*
 * Base for comment screens that tracks in mInputIsShow whether the comment input counts as open. A
 * touch on the edit text or showSoftInput sets the flag. hitSoftInput clears it and calls
 * clearComment, which subclasses override to reset their draft. Subclasses must supply the field
 * through getEditText before initView runs.
 */
package com.calvomex.topnews.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;

public abstract class CommentEditActivity extends GiftAndActionActivity {

    protected boolean mInputIsShow = false;

    @Override
    protected void initView() {
        getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkedEditView();
                }
                // Returning false leaves the touch to the edit text's normal handling.
                return false;
            }
        });
    }


    protected void checkedEditView() {
        if (!mInputIsShow) {
            mInputIsShow = true;
        }
    }

    protected void hitSoftInput() {
        mInputIsShow = false;
        clearComment();
    }

    /**
     * Empty hook; CommentDetialActivity overrides it to reset the reply state.
     */
    protected void clearComment() {

    }

    protected void showSoftInput() {
        mInputIsShow = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract AppCompatEditText getEditText();
}
