/*
 * Finds each view by ID under a root view, checks its class and stores it in the search activity's
 * field, then points two clickable views at the activity's one click handler. The two click views
 * are held in this class only so unbind() can remove their listeners. Both listeners pass the
 * tapped view, which is the only thing that tells the two clicks apart.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.LoadingRecyclerView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Butter Knife binding for SearchActivity: fills eight fields and sends clicks on two views to
 * onViewClicked(). unbind() clears them and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(); null here is what marks the binding as
   * already cleared.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the activity has no field for this view.
   */
  private View search2searchView;
  private View searchTopBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing under source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", AppCompatEditText.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.searchInterestLinear = Utils.findRequiredViewAsType(source, R.id.search_interest_linear, "field 'searchInterestLinear'", LinearLayout.class);
    target.searchSearchHistory = Utils.findRequiredViewAsType(source, R.id.search_search_history, "field 'searchSearchHistory'", RecyclerView.class);
    target.searchSearchList = Utils.findRequiredViewAsType(source, R.id.search_search_list, "field 'searchSearchList'", LoadingRecyclerView.class);
    target.searchNofindTextview = Utils.findRequiredViewAsType(source, R.id.search_nofind_textview, "field 'searchNofindTextview'", TextView.class);
    target.searchSearchRefresh = Utils.findRequiredViewAsType(source, R.id.search_search_refresh, "field 'searchSearchRefresh'", SwipeRefreshLayout.class);
    target.searchSearchprogress = Utils.findRequiredViewAsType(source, R.id.search_searchprogress, "field 'searchSearchprogress'", ProgressWheel.class);
    // Click-only views are fetched without a class check because nothing stores them in the
    // activity.
    view = Utils.findRequiredView(source, R.id.search_2search, "method 'onViewClicked'");
    search2searchView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_top_back, "method 'onViewClicked'");
    searchTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchDelete = null;
    target.searchInterestLinear = null;
    target.searchSearchHistory = null;
    target.searchSearchList = null;
    target.searchNofindTextview = null;
    target.searchSearchRefresh = null;
    target.searchSearchprogress = null;

    // No null checks are needed: a constructed binding always has both views set.
    search2searchView.setOnClickListener(null);
    search2searchView = null;
    searchTopBackView.setOnClickListener(null);
    searchTopBackView = null;
  }
}
