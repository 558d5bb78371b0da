/*
 * Fills PromptyProfitDialog's single text field from its view tree and nulls it again on unbind.
 * The lookup throws during construction if the id is absent or the view is not a TextView. unbind
 * clears the target first, so a second call throws.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class PromptyProfitDialog_ViewBinding implements Unbinder {
    private PromptyProfitDialog target;

    @UiThread
    public PromptyProfitDialog_ViewBinding(PromptyProfitDialog target) {
        // With no explicit source view, the lookup searches the dialog window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromptyProfitDialog_ViewBinding(PromptyProfitDialog target, View source) {
        this.target = target;

        target.dialogPromptyGold = Utils.findRequiredViewAsType(source, R.id.dialog_prompty_gold, "field 'dialogPromptyGold'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromptyProfitDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference lets the dialog release its text view once it is unbound.
        target.dialogPromptyGold = null;
    }
}
