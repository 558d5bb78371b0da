/*
 * Connects RecommendActivity's annotated fields and its back-button click handler to views in the
 * layout, and undoes that on unbind. The constructors look up each view by id, cast it to the
 * field's type and assign it to the activity's package-visible fields. unbind clears them all and
 * may run only once.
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
import com.pnikosis.materialishprogress.ProgressWheel;

public class RecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RecommendActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View view2131296897;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // The back image is handled separately from the other views because it needs both a field
    // assignment and a click listener.
    view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onViewClicked'");
    target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
    view2131296897 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the view is missing or of another type. The message string
    // names the field in that error.
    target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refreshRecyclerview'", LoadingRecyclerView.class);
    target.refreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'refreshSwipe'", SwipeRefreshLayout.class);
    target.searchSearchprogress = Utils.findRequiredViewAsType(source, R.id.search_searchprogress, "field 'searchSearchprogress'", ProgressWheel.class);
    target.searchLoadingText = Utils.findRequiredViewAsType(source, R.id.search_loading_text, "field 'searchLoadingText'", TextView.class);
    target.recommend24NoData = Utils.findRequiredViewAsType(source, R.id.recommend24_noData, "field 'recommend24NoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maiyaTitleLeftImg = null;
    target.maiyaTitleCenter = null;
    target.refreshRecyclerview = null;
    target.refreshSwipe = null;
    target.searchSearchprogress = null;
    target.searchLoadingText = null;
    target.recommend24NoData = null;

    // Removing the listener stops taps on this view from reaching the activity after unbinding.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
