/*
 * Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which no registry
 * serves: a FrameLayout around a RecyclerView with only the members this project calls. The
 * library's setAdapter takes its own UltimateViewAdapter; here any RecyclerView.Adapter does.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {
    private final RecyclerView mRecyclerView;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
