/*
 * Fills TipRefreshViewHolder's listRefreshTip from source by id when constructed, and fails if the
 * view is absent or not a TextView. unbind clears the stored holder before nulling the field, so
 * the holder keeps no reference to the view and any later unbind throws.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class TipRefreshViewHolder_ViewBinding implements Unbinder {
    private TipRefreshViewHolder target;

    @UiThread
    public TipRefreshViewHolder_ViewBinding(TipRefreshViewHolder target, View source) {
        this.target = target;

        target.listRefreshTip = Utils.findRequiredViewAsType(source, R.id.list_refresh_tip, "field 'listRefreshTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipRefreshViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRefreshTip = null;
    }
}
