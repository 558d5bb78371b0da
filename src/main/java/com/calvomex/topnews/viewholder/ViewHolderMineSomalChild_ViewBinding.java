/*
 * Butterknife binding that looks up the four child-row views of ViewHolderMineSomalChild in source
 * and assigns them to its fields; unbind clears them again.
 */
package com.calvomex.topnews.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ViewHolderMineSomalChild_ViewBinding implements Unbinder {
    private ViewHolderMineSomalChild target;

    @UiThread
    public ViewHolderMineSomalChild_ViewBinding(ViewHolderMineSomalChild target, View source) {
        this.target = target;

        // circleTip is kept as a plain View, while the other three are type-checked as ImageView
        // or TextView; a missing id or a wrong type throws an exception naming the field.
        target.circleTip = Utils.findRequiredView(source, R.id.circle_tip, "field 'circleTip'");
        target.mineChildIcon = Utils.findRequiredViewAsType(source, R.id.mine_child_icon, "field 'mineChildIcon'", ImageView.class);
        target.mineChildTitle = Utils.findRequiredViewAsType(source, R.id.mine_child_title, "field 'mineChildTitle'", TextView.class);
        target.mineChildInfo = Utils.findRequiredViewAsType(source, R.id.mine_child_info, "field 'mineChildInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderMineSomalChild target = this.target;
        // unbind works only once: target is nulled before the fields are cleared, so a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleTip = null;
        target.mineChildIcon = null;
        target.mineChildTitle = null;
        target.mineChildInfo = null;
    }
}
