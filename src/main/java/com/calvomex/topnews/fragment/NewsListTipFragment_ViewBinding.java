/*
 * Binds the refresh tip TextView of any NewsListTipFragment subclass and clears it again on
 * unbind; subclass bindings call this constructor first and this unbind last.
 */
package com.calvomex.topnews.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class NewsListTipFragment_ViewBinding implements Unbinder {
  private NewsListTipFragment target;

  @UiThread
  public NewsListTipFragment_ViewBinding(NewsListTipFragment target, View source) {
    this.target = target;

    target.listRefreshTip = Utils.findRequiredViewAsType(source, R.id.list_refresh_tip, "field 'listRefreshTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListTipFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRefreshTip = null;
  }
}
