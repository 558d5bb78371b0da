/*
 * Fills ProgressDialog's single text field from its view tree and nulls it on unbind. The lookup
 * throws at construction if the id is missing or the view is not a TextView. A second unbind
 * throws because the first one clears the target reference.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class ProgressDialog_ViewBinding implements Unbinder {
    private ProgressDialog target;

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target) {
        // With no explicit source view, the lookup searches the dialog window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
        this.target = target;

        target.progressCheckText = Utils.findRequiredViewAsType(source, R.id.progress_check_text, "field 'progressCheckText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressCheckText = null;
    }
}
