/*
 * Adds a footer-driven "load more" behaviour to a wrapping RecyclerView. After XML inflation it
 * appends a footer holding a tip text and a wheel. When a scroll comes to rest at the very bottom
 * and a listener is set, it raises canPullUp, shows the wheel and asks the listener for more data,
 * unless footerWheelOff is set. Callers then switch the footer with noMoreLoading or hitFooter,
 * and can change canPullUp through setLoadFinish.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.seldarix.account.R;
import com.calvomex.topnews.utils.MaiYaUtils;

public class LoadingRecyclerView extends WrapRecyclerView {

    /**
     * Called from onScrollStateChanged; while it is null, reaching the bottom never triggers a
     * load and canPullUp stays false.
     */
    private OnLoadingDataListener Ilistener;

    /**
     * Becomes true only on an idle stop at the bottom with a listener set, or through
     * setLoadFinish(false); any non-idle scroll state clears it.
     */
    private boolean canPullUp;

    private View mFooterView;

    private TextView mFooterTip;

    private View mFooterWheel;

    /**
     * When true, reaching the bottom still sets canPullUp but neither shows the wheel nor calls
     * the listener.
     */
    private boolean footerWheelOff = false;

    public LoadingRecyclerView(Context context) {
        super(context);

    }

    public LoadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needs a LinearLayoutManager or subclass, or the cast fails; returns true only when item 0 is
     * fully visible.
     */
    public boolean canPullDown() {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int firstCompletelyPosition = lm.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyPosition == 0) {
            return true;
        }
        return false;
    }

    public boolean canPullUp() {
        return canPullUp;
    }

    /**
     * The argument is inverted: setLoadFinish(true) clears canPullUp.
     */
    public void setLoadFinish(boolean showLoading) {
        canPullUp = !showLoading;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Dragging or settling counts as not at the bottom, so a load can only start once the list
        // has stopped.
        if (state != RecyclerView.SCROLL_STATE_IDLE || Ilistener == null) {
            canPullUp = false;
        } else {
            // Bottom test, e.g. extent 800 + offset 1200 >= range 2000 means the end is reached; a
            // list shorter than the view also passes.
            if (this.computeVerticalScrollExtent() + this.computeVerticalScrollOffset()
                    >= this.computeVerticalScrollRange()) {
                canPullUp = true;
                if (!footerWheelOff) {
                    showMoreLoading();
                    Ilistener.onLoadData();
                }
            }
        }
    }

    public void setOnLoadingDataListener(OnLoadingDataListener listener) {
        this.Ilistener = listener;
    }

    public interface OnLoadingDataListener {
        void onLoadData();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs only for XML inflation, so the footer fields stay null for instances built in code;
        // the null parent means layout params must be set by hand.
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.maiya_refresh_footer, null);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(mFooterView);

        mFooterTip = mFooterView.findViewById(R.id.refresh_footer_tip);
        mFooterWheel = mFooterView.findViewById(R.id.refresh_footer_wheel);
    }

    private void showMoreLoading() {
        mFooterWheel.setVisibility(View.VISIBLE);
        mFooterTip.setVisibility(View.GONE);
    }

    /**
     * The tip reads "all data loaded" when the network check passes, otherwise "network connection
     * failed".
     */
    public void noMoreLoading() {
        mFooterWheel.setVisibility(View.GONE);
        mFooterTip.setVisibility(View.VISIBLE);
        mFooterTip.setText(MaiYaUtils.isNetworkAvailable(getContext()) ?
                "数据全部加载完毕" : "网络链接失败");
    }
    /**
     * INVISIBLE, not GONE, keeps the tip's space, so the footer keeps its height while showing
     * nothing.
     */
    public void hitFooter() {
        mFooterWheel.setVisibility(View.GONE);
        mFooterTip.setVisibility(View.INVISIBLE);
    }

    public void setFooterWheelOff(boolean footerwheeloff) {
        this.footerWheelOff = footerwheeloff;
    }
}
