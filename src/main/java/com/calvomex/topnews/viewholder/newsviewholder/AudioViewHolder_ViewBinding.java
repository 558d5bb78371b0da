/*
 * Butterknife binding that wires AudioViewHolder to its views. The constructor looks up every
 * field in source and checks each view's type. For share_count, ivPrise and ivPlay it also
 * installs a debouncing click listener that forwards to target.onClick, and it keeps those views
 * so unbind can detach them. unbind may run at most once: it nulls the target reference, clears
 * every bound field, then removes the three click listeners.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.ComListWaveView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AudioViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
     */
    private AudioViewHolder target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View shareCountView;
    private View ivPriseView;
    private View ivPlayView;

    @UiThread
    public AudioViewHolder_ViewBinding(final AudioViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain every id used here.
        target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.rivAvatar, "field 'rivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        // Each clickable view is looked up once, cast for its field, saved and given the listener.
        // Its description names both the field and the method for the error message.
        View view = Utils.findRequiredView(source, R.id.share_count, "field 'share_count' and method 'onClick'");
        target.share_count = Utils.castView(view, R.id.share_count, "field 'share_count'", TextView.class);
        shareCountView = view;
        // DebouncingOnClickListener drops rapid repeat taps and forwards the rest to onClick,
        // where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrise, "field 'ivPrise' and method 'onClick'");
        target.ivPrise = Utils.castView(view, R.id.ivPrise, "field 'ivPrise'", ImageView.class);
        ivPriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tvPrise, "field 'tvPrise'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
        target.tvStoryContent = Utils.findRequiredViewAsType(source, R.id.tvStoryContent, "field 'tvStoryContent'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.wav = Utils.findRequiredViewAsType(source, R.id.wav, "field 'wav'", ComListWaveView.class);
        target.viewholder_one_leftimage = Utils.findRequiredViewAsType(source, R.id.viewholder_one_leftimage, "field 'viewholder_one_leftimage'", ImageView.class);
        target.viewholder_one_text = Utils.findRequiredViewAsType(source, R.id.viewholder_one_text, "field 'viewholder_one_text'", TextView.class);
        target.ly_noimage_content = Utils.findRequiredViewAsType(source, R.id.ly_noimage_content, "field 'ly_noimage_content'", LinearLayout.class);
        target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
        target.ly_oneimgae_parent = Utils.findRequiredViewAsType(source, R.id.ly_oneimgae_parent, "field 'ly_oneimgae_parent'", PercentLinearLayout.class);
        target.ly_threeimgae_parent = Utils.findRequiredViewAsType(source, R.id.ly_threeimgae_parent, "field 'ly_threeimgae_parent'", LinearLayout.class);
        target.viewholder_leftimage = Utils.findRequiredViewAsType(source, R.id.viewholder_leftimage, "field 'viewholder_leftimage'", ImageView.class);
        target.viewholder_centerimage = Utils.findRequiredViewAsType(source, R.id.viewholder_centerimage, "field 'viewholder_centerimage'", ImageView.class);
        target.viewholder_rightimage = Utils.findRequiredViewAsType(source, R.id.viewholder_rightimage, "field 'viewholder_rightimage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioViewHolder target = this.target;
        // A second unbind throws instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivAvatar = null;
        target.tvUserName = null;
        target.share_count = null;
        target.ivPrise = null;
        target.tvPrise = null;
        target.tvReply = null;
        target.tvStoryContent = null;
        target.tvLocation = null;
        target.tv_time = null;
        target.ivPlay = null;
        target.wav = null;
        target.viewholder_one_leftimage = null;
        target.viewholder_one_text = null;
        target.ly_noimage_content = null;
        target.item_parent = null;
        target.ly_oneimgae_parent = null;
        target.ly_threeimgae_parent = null;
        target.viewholder_leftimage = null;
        target.viewholder_centerimage = null;
        target.viewholder_rightimage = null;

        // Listeners are removed after the fields are cleared. The saved views still reference the
        // widgets, so this works even though target's fields are already null.
        shareCountView.setOnClickListener(null);
        shareCountView = null;
        ivPriseView.setOnClickListener(null);
        ivPriseView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
    }
}
