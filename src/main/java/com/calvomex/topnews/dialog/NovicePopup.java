/*
 * A deprecated popup window whose only setup is inflating a fixed tip layout as its content. The
 * shorter constructors pass null attributes and a zero default style attribute on to the full one.
 */
package com.calvomex.topnews.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.seldarix.account.R;

@Deprecated
public class NovicePopup extends PopupWindow{

    public NovicePopup(Context context) {
        this(context,null);
    }

    public NovicePopup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NovicePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(View.inflate(context, R.layout.popup_tip_layout,null));
    }
}
