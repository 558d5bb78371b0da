/*
 * Shows a clear icon in the right-hand compound slot while the field holds text, and empties the
 * field when a touch is released over that icon. The constructor and a text watcher both call
 * showClear, so the icon follows the content from creation on. onTouchEvent finds the icon's area
 * from the bounds the constructor sets once.
 */
package com.seldarix.account.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.seldarix.account.R;

/**
 * An EditText with a clear button at its end, shown while it holds text; a tap on it empties the
 * field.
 */
public class DeleteEditText extends EditText {
    private final Drawable mClear;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        mClear = AppCompatResources.getDrawable(context, R.drawable.account_ic_clear);
        // setCompoundDrawables draws with the bounds as set, so they must be set here;
        // onTouchEvent also reads this width.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
        // The super constructor may already have set text from XML before the watcher was added,
        // so the first state is set by hand.
        showClear(length() > 0);
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot, index 2, changes; the other three drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from width minus right padding minus icon width to the edge, e.g. 300
        // − 16 − 24 gives x ≥ 260, and it counts only on ACTION_UP while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
