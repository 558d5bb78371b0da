/*
 * Binds the seven view fields of ThreeImageViewHolder to views found by id under an inflated row
 * and releases them again. The constructor stores the holder as target and looks up each id in
 * turn, requiring the view to exist and to match the declared type. The description string names
 * the field in the failure message.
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

public class ThreeImageViewHolder_ViewBinding implements Unbinder {
    private ThreeImageViewHolder target;

    @UiThread
    public ThreeImageViewHolder_ViewBinding(ThreeImageViewHolder target, View source) {
        this.target = target;

        target.viewholderTitle = Utils.findRequiredViewAsType(source, R.id.viewholder_title, "field 'viewholderTitle'", TextView.class);
        // The three image views are looked up by their own ids, left, centre and right, which
        // match where binderData loads thumb, thumb1 and thumb2.
        target.viewholderLeftimage = Utils.findRequiredViewAsType(source, R.id.viewholder_leftimage, "field 'viewholderLeftimage'", ImageView.class);
        target.viewholderCenterimage = Utils.findRequiredViewAsType(source, R.id.viewholder_centerimage, "field 'viewholderCenterimage'", ImageView.class);
        target.viewholderRightimage = Utils.findRequiredViewAsType(source, R.id.viewholder_rightimage, "field 'viewholderRightimage'", ImageView.class);
        target.viewholderCommentnum = Utils.findRequiredViewAsType(source, R.id.viewholder_commentnum, "field 'viewholderCommentnum'", TextView.class);
        target.viewholderOrange = Utils.findRequiredViewAsType(source, R.id.viewholder_orange, "field 'viewholderOrange'", TextView.class);
        target.viewholderShowtime = Utils.findRequiredViewAsType(source, R.id.viewholder_showtime, "field 'viewholderShowtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeImageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before the fields, any second unbind throws at the check
        // above.
        this.target = null;

        target.viewholderTitle = null;
        target.viewholderLeftimage = null;
        target.viewholderCenterimage = null;
        target.viewholderRightimage = null;
        target.viewholderCommentnum = null;
        target.viewholderOrange = null;
        target.viewholderShowtime = null;
    }
}
