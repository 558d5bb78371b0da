/*
 * Connects BindingPhoneNumActivity's annotated fields to views in a layout. The constructor looks
 * up each id, casts the view to the field's type, assigns it onto the activity, and wires four
 * clickable views to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. unbind reverses this:
 * it nulls every field and clears the four click listeners through private view references kept
 * for that purpose, and it may run only once.
 */
package com.calvomex.topnews.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;

public class BindingPhoneNumActivity_ViewBinding implements Unbinder {

    private BindingPhoneNumActivity target;

    @UiThread
    public BindingPhoneNumActivity_ViewBinding(BindingPhoneNumActivity target) {
        // Delegates to the two-argument constructor with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneNumActivity_ViewBinding(final BindingPhoneNumActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw with this description, so the layout must contain
        // every id bound here.
        view = Utils.findRequiredView(source, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg' and method 'onViewClicked'");
        target.maiyaTitleLeftImg = Utils.castView(view, R.id.maiya_title_left_img, "field 'maiyaTitleLeftImg'", ImageView.class);
        // Kept so that unbind can remove the listener after the activity's field has been cleared.
        maiyaTitleLeftImgView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding. All four
        // clickable views share the one activity method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.maiyaTitleCenter = Utils.findRequiredViewAsType(source, R.id.maiya_title_center, "field 'maiyaTitleCenter'", TextView.class);
        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", AppCompatEditText.class);
        target.registerVerification = Utils.findRequiredViewAsType(source, R.id.register_verification, "field 'registerVerification'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.register_verification_button, "field 'registerVerificationButton' and method 'onViewClicked'");
        target.registerVerificationButton = Utils.castView(view, R.id.register_verification_button, "field 'registerVerificationButton'", AppCompatButton.class);
        registerVerificationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", AppCompatEditText.class);
        target.registerPwdDelete = Utils.findRequiredViewAsType(source, R.id.register_pwd_delete, "field 'registerPwdDelete'", ImageView.class);
        target.registerPwdShow = Utils.findRequiredViewAsType(source, R.id.register_pwd_show, "field 'registerPwdShow'", AppCompatTextView.class);
        target.registerConsent = Utils.findRequiredViewAsType(source, R.id.register_consent, "field 'registerConsent'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.reister_toregister, "field 'reisterToregister' and method 'onViewClicked'");
        target.reisterToregister = Utils.castView(view, R.id.reister_toregister, "field 'reisterToregister'", AppCompatButton.class);
        reisterToregisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two password rows are bound as LinearLayouts because the activity sets and reads
        // their visibility.
        target.bindingPwdLinear = Utils.findRequiredViewAsType(source, R.id.binding_pwd_linear, "field 'bindingPwdLinear'", LinearLayout.class);
        target.bindingPwd2Linear = Utils.findRequiredViewAsType(source, R.id.binding_pwd2_linear, "field 'bindingPwd2Linear'", LinearLayout.class);
        target.registerPwdEnter = Utils.findRequiredViewAsType(source, R.id.register_pwd_enter, "field 'registerPwdEnter'", AppCompatEditText.class);
        target.registerPwdDeleteEnter = Utils.findRequiredViewAsType(source, R.id.register_pwd_delete_enter, "field 'registerPwdDeleteEnter'", ImageView.class);
        target.registerPwdEnterShow = Utils.findRequiredViewAsType(source, R.id.register_pwd_enter_show, "field 'registerPwdEnterShow'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.deal_tip, "field 'dealTip' and method 'onViewClicked'");
        target.dealTip = Utils.castView(view, R.id.deal_tip, "field 'dealTip'", TextView.class);
        dealTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BindingPhoneNumActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above hold for every later call.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the views can be
        // released along with the layout.
        target.maiyaTitleLeftImg = null;
        target.maiyaTitleCenter = null;
        target.registerPhone = null;
        target.registerVerification = null;
        target.registerVerificationButton = null;
        target.registerPwd = null;
        target.registerPwdDelete = null;
        target.registerPwdShow = null;
        target.registerConsent = null;
        target.reisterToregister = null;
        target.bindingPwdLinear = null;
        target.bindingPwd2Linear = null;
        target.registerPwdEnter = null;
        target.registerPwdDeleteEnter = null;
        target.registerPwdEnterShow = null;
        target.dealTip = null;

        // Each listener captures the activity to forward clicks. Removing them stops the views
        // from keeping the activity reachable.
        maiyaTitleLeftImgView.setOnClickListener(null);
        maiyaTitleLeftImgView = null;
        registerVerificationButtonView.setOnClickListener(null);
        registerVerificationButtonView = null;
        reisterToregisterView.setOnClickListener(null);
        reisterToregisterView = null;
        dealTipView.setOnClickListener(null);
        dealTipView = null;
    }

    /**
     * Only views with click bindings are kept here. Plain views need no cleanup beyond nulling the
     * activity's field.
     */
    private View maiyaTitleLeftImgView;
    private View registerVerificationButtonView;
    private View reisterToregisterView;
    private View dealTipView;
}
