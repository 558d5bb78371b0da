/*
 * Binds the three view fields of OneAdvertisementViewHolder to views in an inflated row and
 * releases them again. Each lookup requires the view to exist and to have the declared type.
 * unbind nulls the fields after marking the binding as cleared, so a second call throws
 * IllegalStateException.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class OneAdvertisementViewHolder_ViewBinding implements Unbinder {
    private OneAdvertisementViewHolder target;


    @UiThread
    public OneAdvertisementViewHolder_ViewBinding(OneAdvertisementViewHolder target, View source) {
        this.target = target;

        target.ad_root = Utils.findRequiredViewAsType(source, R.id.ad_root, "field 'ad_root'", LinearLayout.class);
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", PercentRelativeLayout.class);
        target.ad_tip = Utils.findRequiredViewAsType(source, R.id.ad_tip, "field 'ad_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneAdvertisementViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the null check above stops repeated unbinding.
        this.target = null;

        target.ad_root = null;
        target.ad_container = null;
        target.ad_tip = null;
    }
}
