/*
 * Binds viewholderRefresh of Click2RefreshViewHolder to the viewholder_refresh TextView, throwing
 * if it is missing or of another type; unbind nulls it again.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class Click2RefreshViewHolder_ViewBinding implements Unbinder {
    private Click2RefreshViewHolder target;

    @UiThread
    public Click2RefreshViewHolder_ViewBinding(Click2RefreshViewHolder target, View source) {
        this.target = target;

        target.viewholderRefresh = Utils.findRequiredViewAsType(source, R.id.viewholder_refresh, "field 'viewholderRefresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Click2RefreshViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewholderRefresh = null;
    }
}
