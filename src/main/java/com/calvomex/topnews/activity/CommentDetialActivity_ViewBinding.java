/*
 * Binds the activity's views and click handlers by id, and can undo the binding. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * required view, stores it in the activity's fields, and routes the back image and the submit
 * button to target.onClick through debouncing listeners. unbind clears the fields and both
 * listeners and can run only once; a second call throws IllegalStateException.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;

public class CommentDetialActivity_ViewBinding implements Unbinder {
    private CommentDetialActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewMaiyaTitleLeftImg;
    private View viewFooterCommentSubmit;


    @UiThread
    public CommentDetialActivity_ViewBinding(CommentDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetialActivity_ViewBinding(final CommentDetialActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view, for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onClick'");
        target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
        viewMaiyaTitleLeftImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                }
        );
        target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
        target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
        target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
        target.footerCommentEdit = Utils.findRequiredViewAsType(source, R.id.footer_comment_edit, "field 'footerCommentEdit'", AppCompatEditText.class);
        // The submit button gets only a click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.footer_comment_submit, "method 'onClick'");
        viewFooterCommentSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                }
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentDetialActivity target = this.target;
        // target set to null marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.maiyaTitleLeftImg = null;
        target.maiyaTitleCenter = null;
        target.refreshRecyclerview = null;
        target.refreshSwipe = null;
        target.footerCommentEdit = null;

        // Removing the listeners drops their references to the activity held through target.
        viewMaiyaTitleLeftImg.setOnClickListener(null);
        viewMaiyaTitleLeftImg = null;
        viewFooterCommentSubmit.setOnClickListener(null);
        viewFooterCommentSubmit = null;
    }
}
