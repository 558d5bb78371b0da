/*
 * Binds the activity's annotated view fields to the views with matching ids and routes taps on the
 * back icon and the failure panel to the activity's onClick. The constructor must run after the
 * layout is set, because each lookup is required and fails when an id is missing. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class CommentAllActivity_ViewBinding implements Unbinder {
    private CommentAllActivity target;

    private View view2131296897;
    private View view2131296585;

    @UiThread
    public CommentAllActivity_ViewBinding(CommentAllActivity target) {
        // Searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentAllActivity_ViewBinding(final CommentAllActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error thrown when the view is missing, and names
        // both the field and the click method bound to it.
        view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
        target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
        // Kept so that unbind can remove the click listener from the same view.
        view2131296897 = view;
        // The debouncing listener drops taps that come in quick succession, so one tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
        target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
        target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.fail_linear, "field 'failLinear' and method 'onClick'");
        target.failLinear = Utils.castView(view, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.failTip = Utils.findRequiredViewAsType(source, R.id.fail_tip, "field 'failTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAllActivity target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maiyaTitleLeftImg = null;
        target.maiyaTitleCenter = null;
        target.refreshRecyclerview = null;
        target.refreshSwipe = null;
        target.failLinear = null;
        target.failTip = null;

        // The listeners hold a reference to the activity, so they are removed along with the field
        // references.
        view2131296897.setOnClickListener(null);
        view2131296897 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
    }
}
