/*
 * Binds the five view fields of OneImageViewHolder to views found by id under an inflated row and
 * releases them again. Each lookup in the constructor requires the view to exist and to have the
 * declared type, and otherwise fails at bind time. unbind clears target before nulling the fields,
 * so calling it twice throws IllegalStateException.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class OneImageViewHolder_ViewBinding implements Unbinder {
    private OneImageViewHolder target;

    @UiThread
    public OneImageViewHolder_ViewBinding(OneImageViewHolder target, View source) {
        this.target = target;

        // The string argument names the field in the failure message if the lookup fails.
        target.viewholderLeftimage = Utils.findRequiredViewAsType(source, R.id.viewholder_leftimage, "field 'viewholderLeftimage'", ImageView.class);
        target.viewholderTitle = Utils.findRequiredViewAsType(source, R.id.viewholder_title, "field 'viewholderTitle'", TextView.class);
        target.viewholderCommentnum = Utils.findRequiredViewAsType(source, R.id.viewholder_commentnum, "field 'viewholderCommentnum'", TextView.class);
        target.viewholderOrange = Utils.findRequiredViewAsType(source, R.id.viewholder_orange, "field 'viewholderOrange'", TextView.class);
        target.viewholderShowtime = Utils.findRequiredViewAsType(source, R.id.viewholder_showtime, "field 'viewholderShowtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneImageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this point the binding is spent; another row needs a new binding instance.
        this.target = null;

        target.viewholderLeftimage = null;
        target.viewholderTitle = null;
        target.viewholderCommentnum = null;
        target.viewholderOrange = null;
        target.viewholderShowtime = null;
    }
}
