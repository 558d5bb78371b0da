package com.calvomex.topnews.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served com.ogaclejapan.smarttablayout.SmartTabLayout (1.6.1) under the name the fragments
 * and layouts use; it takes the library's stl_* attributes.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
