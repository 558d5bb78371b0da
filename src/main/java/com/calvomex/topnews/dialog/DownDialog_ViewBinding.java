/*
 * Binds a DownDialog's three text views and one click target from its view tree, and clears them
 * again on unbind. The constructor looks each view up by id and throws if any is absent or of the
 * wrong type. Clicks on the cancel view are routed to the dialog's onViewClicked. Unbind may run
 * only once, because it clears the target and a second call throws.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class DownDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields this binding fills; unbind sets it to null, and that null is what marks
     * the binding as cleared.
     */
    private DownDialog target;

    private View view2131296549;

    @UiThread
    public DownDialog_ViewBinding(DownDialog target) {
        // Without an explicit source view, every lookup searches the dialog window's whole decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownDialog_ViewBinding(final DownDialog target, View source) {
        this.target = target;

        View view;
        target.downloadTip = Utils.findRequiredViewAsType(source, R.id.download_tip, "field 'downloadTip'", TextView.class);
        target.downloadTipEnter = Utils.findRequiredViewAsType(source, R.id.download_tip_enter, "field 'downloadTipEnter'", TextView.class);
        target.downloadTipProgress = Utils.findRequiredViewAsType(source, R.id.download_tip_progress, "field 'downloadTipProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download_tip_cance, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener installed just below.
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadTip = null;
        target.downloadTipEnter = null;
        target.downloadTipProgress = null;

        // Removing the listener stops the view from holding the dialog through the anonymous
        // listener.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
    }
}
