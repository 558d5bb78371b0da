/*
 * Binds CallBackActivity's four view fields by id. Clicks on the back image and on the
 * callback_tip_relative row are routed to the activity's onClick, each through a debouncing
 * listener. The tip row is bound only for its click and has no field on the activity. unbind
 * clears the fields and both listeners, and throws if called again.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class CallBackActivity_ViewBinding implements Unbinder {

    private CallBackActivity target;

    @UiThread
    public CallBackActivity_ViewBinding(CallBackActivity target) {
        // Searches the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallBackActivity_ViewBinding(final CallBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
        target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
        maiyaTitleLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
        target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
        target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
        // Still a required lookup although nothing is assigned, so a layout without this id makes
        // binding fail.
        view = Utils.findRequiredView(source, R.id.callback_tip_relative, "method 'onClick'");
        callbackTipRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CallBackActivity target = this.target;
        // Guards against a second unbind. target is nulled right after, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maiyaTitleLeftImg = null;
        target.maiyaTitleCenter = null;
        target.refreshRecyclerview = null;
        target.refreshSwipe = null;

        // The saved view is needed to remove the tip row's listener because no activity field
        // leads to that view.
        maiyaTitleLeftImgView.setOnClickListener(null);
        maiyaTitleLeftImgView = null;
        callbackTipRelativeView.setOnClickListener(null);
        callbackTipRelativeView = null;
    }

    private View maiyaTitleLeftImgView;
    private View callbackTipRelativeView;
}
