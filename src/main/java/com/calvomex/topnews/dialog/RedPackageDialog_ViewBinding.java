/*
 * Wires RedPackageDialog's six view fields and two click targets from the dialog's view tree, and
 * undoes both on unbind. Every lookup is required, so a missing id or a view of the wrong type
 * throws during construction. Clicks on the packet area and on the confirm button both go to the
 * dialog's single onClick, which tells them apart by view id.
 */
package com.calvomex.topnews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class RedPackageDialog_ViewBinding implements Unbinder {
    private RedPackageDialog target;

    /**
     * One reference is kept for each clickable view, so unbind can remove the listener installed
     * on it.
     */
    private View view2131296532;
    private View view2131297105;

    @UiThread
    public RedPackageDialog_ViewBinding(RedPackageDialog target) {
        // With no explicit source view, the lookups search the dialog window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPackageDialog_ViewBinding(final RedPackageDialog target, View source) {
        this.target = target;

        View view;
        // The packet area is both a field and a click target, so it is found once and then cast,
        // rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.dialog_redpackage_relative, "field 'dialogRedpackageRelative' and method 'onClick'");
        target.dialogRedpackageRelative = Utils.castView(view, R.id.dialog_redpackage_relative, "field 'dialogRedpackageRelative'", PercentRelativeLayout.class);
        view2131296532 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // passes the clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.redpackageOkMoney = Utils.findRequiredViewAsType(source, R.id.redpackage_ok_money, "field 'redpackageOkMoney'", TextView.class);
        target.redpackageOkRelative = Utils.findRequiredViewAsType(source, R.id.redpackage_ok_relative, "field 'redpackageOkRelative'", PercentRelativeLayout.class);
        target.redpackageTipdesc = Utils.findRequiredViewAsType(source, R.id.redpackage_tipdesc, "field 'redpackageTipdesc'", TextView.class);
        target.redpackageOkTipdesc = Utils.findRequiredViewAsType(source, R.id.redpackage_ok_tipdesc, "field 'redpackageOkTipdesc'", TextView.class);
        target.redpackageGold = Utils.findRequiredViewAsType(source, R.id.redpackage_gold, "field 'redpackageGold'", ImageView.class);
        // The confirm button is only a click target and has no field in the dialog, so it is never
        // cast.
        view = Utils.findRequiredView(source, R.id.redpackage_ok_button, "method 'onClick'");
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPackageDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRedpackageRelative = null;
        target.redpackageOkMoney = null;
        target.redpackageOkRelative = null;
        target.redpackageTipdesc = null;
        target.redpackageOkTipdesc = null;
        target.redpackageGold = null;

        // Removing the listeners stops both views from holding the dialog through the anonymous
        // listener classes.
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
    }
}
