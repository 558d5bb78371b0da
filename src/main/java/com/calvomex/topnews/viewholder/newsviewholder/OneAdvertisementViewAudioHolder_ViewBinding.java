/*
 * Binds the three view fields of OneAdvertisementViewAudioHolder to views in an inflated row and
 * releases them again. The constructor looks up each id under source and casts it, and fails if a
 * view is missing or of another type. unbind nulls the fields and marks the binding as cleared, so
 * a second unbind throws IllegalStateException.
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

public class OneAdvertisementViewAudioHolder_ViewBinding implements Unbinder {
    private OneAdvertisementViewAudioHolder target;

    @UiThread
    public OneAdvertisementViewAudioHolder_ViewBinding(OneAdvertisementViewAudioHolder target, View source) {
        this.target = target;

        target.ad_root = Utils.findRequiredViewAsType(source, R.id.ad_root, "field 'ad_root'", LinearLayout.class);
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", PercentRelativeLayout.class);
        target.ad_tip = Utils.findRequiredViewAsType(source, R.id.ad_tip, "field 'ad_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneAdvertisementViewAudioHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields so that the check above rejects any later call.
        this.target = null;

        target.ad_root = null;
        target.ad_container = null;
        target.ad_tip = null;
    }
}
