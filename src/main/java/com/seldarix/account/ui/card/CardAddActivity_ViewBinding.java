/*
 * Attaches the add-card form's views to CardAddActivity's fields on top of the toolbar bindings
 * set up by BaseToolBarActivity_ViewBinding. The next button and the choose-bank row both send
 * clicks, with the clicked view, to the activity's onViewClicked. The constructor binds the base
 * views first, then this screen's views. unbind clears this screen's fields and listeners before
 * calling the base unbind, and a second call throws IllegalStateException.
 */
package com.seldarix.account.ui.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldarix.account.R;
import com.seldarix.account.ui.avtivity.BaseToolBarActivity_ViewBinding;
import com.seldarix.account.view.DeleteEditText;

public class CardAddActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  /**
   * This field is kept as the CardAddActivity subtype so the fields declared only on that class
   * can be reached.
   */
  private CardAddActivity target;

  /**
   * Holds the next-button view so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View mBtNextView;

  private View mRelChooseBankView;

  @UiThread
  public CardAddActivity_ViewBinding(CardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddActivity_ViewBinding(final CardAddActivity target, View source) {
    // The base class binds the shared toolbar views from the same root before the form views below
    // are looked up.
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and then cast to Button; the description names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    mBtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click sources share onViewClicked, so the view is passed for it to tell the next
        // button from the choose-bank row.
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws IllegalStateException if the id is missing under source or has
    // the wrong type, which stops binding partway through.
    target.mTvCardBelong = Utils.findRequiredViewAsType(source, R.id.tv_card_belong, "field 'mTvCardBelong'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_choose_bank, "field 'mRelChooseBank' and method 'onViewClicked'");
    target.mRelChooseBank = Utils.castView(view, R.id.rel_choose_bank, "field 'mRelChooseBank'", RelativeLayout.class);
    mRelChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // DeleteEditText is the app's own view class, so the layout must declare this id with that
    // class or the type check fails.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", DeleteEditText.class);
    target.mRlPhoneNum = Utils.findRequiredViewAsType(source, R.id.rl_phone_num, "field 'mRlPhoneNum'", RelativeLayout.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    target.mRlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'mRlRefund'", RelativeLayout.class);
    target.mTvChargeOff = Utils.findRequiredViewAsType(source, R.id.tv_charge_off, "field 'mTvChargeOff'", TextView.class);
    target.mRlChargeOff = Utils.findRequiredViewAsType(source, R.id.rl_charge_off, "field 'mRlChargeOff'", RelativeLayout.class);
    target.mEtLimit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'mEtLimit'", DeleteEditText.class);
    target.mRlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'mRlLimit'", RelativeLayout.class);
    // The credit-card container is bound as a LinearLayout; the activity can show or hide it as a
    // group with the refund, charge-off and limit rows.
    target.mLinCreditCard = Utils.findRequiredViewAsType(source, R.id.lin_credit_card, "field 'mLinCreditCard'", LinearLayout.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
  }

  @Override
  public void unbind() {
    CardAddActivity target = this.target;
    // A second unbind finds target null and throws, because it was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtNext = null;
    target.mTvCardBelong = null;
    target.mIvCard = null;
    target.mTvCardType = null;
    target.mRelChooseBank = null;
    target.mEtPhoneNum = null;
    target.mRlPhoneNum = null;
    target.mTvRefund = null;
    target.mRlRefund = null;
    target.mTvChargeOff = null;
    target.mRlChargeOff = null;
    target.mEtLimit = null;
    target.mRlLimit = null;
    target.mLinCreditCard = null;
    target.mCbAgree = null;
    target.mTvService = null;

    // The listeners are removed only after the fields are cleared; both stored views are still
    // non-null here because the constructor set them.
    mBtNextView.setOnClickListener(null);
    mBtNextView = null;
    mRelChooseBankView.setOnClickListener(null);
    mRelChooseBankView = null;

    // The base bindings are released last, so the toolbar views stay bound until this screen's
    // views have been cleared.
    super.unbind();
  }
}
