/*
 * Attaches VideoViewHolder's seven view fields. The constructor looks each one up by id in source,
 * checks that it exists and has the expected type, and assigns it to the holder. unbind reverses
 * this once, nulling every field so the holder keeps no view references.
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

public class VideoViewHolder_ViewBinding implements Unbinder {
    private VideoViewHolder target;

    @UiThread
    public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
        this.target = target;

        // The lookup order does not matter. Each call throws if its id is missing or the view is
        // of another class, and names the field in the message.
        target.viewholderTitle = Utils.findRequiredViewAsType(source, R.id.viewholder_title, "field 'viewholderTitle'", TextView.class);
        target.viewholderCommentnum = Utils.findRequiredViewAsType(source, R.id.viewholder_commentnum, "field 'viewholderCommentnum'", TextView.class);
        target.viewholderOrange = Utils.findRequiredViewAsType(source, R.id.viewholder_orange, "field 'viewholderOrange'", TextView.class);
        target.viewholderPlayer = Utils.findRequiredViewAsType(source, R.id.viewholder_player, "field 'viewholderPlayer'", ImageView.class);
        target.viewholderShowtime = Utils.findRequiredViewAsType(source, R.id.viewholder_showtime, "field 'viewholderShowtime'", TextView.class);
        target.viewholderBigimage = Utils.findRequiredViewAsType(source, R.id.viewholder_bigimage, "field 'viewholderBigimage'", ImageView.class);
        target.viewholderShare = Utils.findRequiredViewAsType(source, R.id.viewholder_share, "field 'viewholderShare'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoViewHolder target = this.target;
        // Taking and clearing target before nulling the fields makes a second unbind fail at once
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewholderTitle = null;
        target.viewholderCommentnum = null;
        target.viewholderOrange = null;
        target.viewholderPlayer = null;
        target.viewholderShowtime = null;
        target.viewholderBigimage = null;
        target.viewholderShare = null;
    }
}
