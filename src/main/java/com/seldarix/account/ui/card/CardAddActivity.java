/*
 * Collects a new bank card's details and saves them to the card table. Taps on card type,
 * repayment day and statement day open item dialogs through choose. Their picks update mType,
 * mRefundDay and mChargeOffDay, and showCard then redraws the labels from those fields. Next
 * checks the bank and then the agreement, builds a CardModel, inserts it and closes. The
 * credit-only fields are filled only for credit cards.
 */
package com.seldarix.account.ui.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldarix.account.R;
import com.seldarix.account.bean.CardModel;
import com.seldarix.account.constants.BankRes;
import com.seldarix.account.db.database.DbHelper;
import com.seldarix.account.ui.avtivity.BaseToolBarActivity;
import com.seldarix.account.ui.avtivity.PrivacyActivity;
import com.seldarix.account.view.DeleteEditText;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Adds a bank card: bank, card type, phone and, for a credit card, limit, repayment day and
 * statement day. "Next" saves it once a bank is chosen and the user agreement is accepted.
 */
public class CardAddActivity extends BaseToolBarActivity {
    /**
     * Day choices run from 1 to MAX_DAY, so a picked day never goes past 28.
     */
    private static final int MAX_DAY = 28;

    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_card_belong)
    TextView mTvCardBelong;
    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.rel_choose_bank)
    RelativeLayout mRelChooseBank;
    @BindView(R.id.et_phone_num)
    DeleteEditText mEtPhoneNum;
    @BindView(R.id.rl_phone_num)
    RelativeLayout mRlPhoneNum;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.rl_refund)
    RelativeLayout mRlRefund;
    @BindView(R.id.tv_charge_off)
    TextView mTvChargeOff;
    @BindView(R.id.rl_charge_off)
    RelativeLayout mRlChargeOff;
    @BindView(R.id.et_limit)
    DeleteEditText mEtLimit;
    @BindView(R.id.rl_limit)
    RelativeLayout mRlLimit;
    @BindView(R.id.lin_credit_card)
    LinearLayout mLinCreditCard;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.tv_service)
    TextView mTvService;

    /**
     * Stays null until a bank is picked in the dialog, and saving is refused while it is null.
     */
    private String mBank;
    private int mType = CardModel.TYPE_DEPOSIT;
    /**
     * These are the days shown before any pick: repayment on day 10, statement on day 1.
     */
    private int mRefundDay = 10;
    private int mChargeOffDay = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_add;
    }

    @Override
    protected void initViews() {
        super.initViews();
        final String[] days = new String[MAX_DAY];
        for (int i = 0; i < MAX_DAY; i++) {
            // Row i reads as day i + 1. The pick handlers add 1 back to the row index, so the
            // third row (which 2) stores day 3.
            days[i] = getString(R.string.account_day_of_month, i + 1);
        }
        mTvCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(getResources().getStringArray(R.array.account_card_types), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the second row of the card-type list makes a credit card. Any other
                        // row makes a deposit card.
                        mType = which == 1 ? CardModel.TYPE_CREDIT : CardModel.TYPE_DEPOSIT;
                        showCard();
                    }
                });
            }
        });
        mRlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(days, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRefundDay = which + 1;
                        showCard();
                    }
                });
            }
        });
        mRlChargeOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(days, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mChargeOffDay = which + 1;
                        showCard();
                    }
                });
            }
        });
        mTvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CardAddActivity.this, PrivacyActivity.class).putExtra("from", "2"));
            }
        });
    }

    @Override
    protected void action(@Nullable Bundle savedInstanceState) {
        // The first draw uses the defaults: a deposit card with the credit section hidden.
        showCard();
    }

    private void showCard() {
        // mType is used as an index into the same array the card-type dialog lists.
        mTvCardType.setText(getResources().getStringArray(R.array.account_card_types)[mType]);
        // The limit and both day rows sit inside mLinCreditCard, so they appear only for credit
        // cards.
        mLinCreditCard.setVisibility(mType == CardModel.TYPE_CREDIT ? View.VISIBLE : View.GONE);
        mTvRefund.setText(getString(R.string.account_day_of_month, mRefundDay));
        mTvChargeOff.setText(getString(R.string.account_day_of_month, mChargeOffDay));
    }

    private void choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, listener).show();
    }

    @OnClick({R.id.bt_next, R.id.rel_choose_bank})
    void onViewClicked(View view) {
        // The bank row only opens the chooser and returns. Everything after this handles the Next
        // button.
        if (view.getId() == R.id.rel_choose_bank) {
            choose(BankRes.NAMES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mBank = BankRes.NAMES[which];
                    mTvCardBelong.setText(mBank);
                    // The card image is tinted with the bank's colour from BankRes, the same
                    // colour the card list uses for that bank.
                    mIvCard.setColorFilter(BankRes.color(mBank));
                }
            });
            return;
        }
        // The checks run in order, bank first and then the agreement. Each one stops the save with
        // a toast.
        if (mBank == null) {
            Toast.makeText(this, R.string.account_choose_bank, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mCbAgree.isChecked()) {
            Toast.makeText(this, R.string.account_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        CardModel card = new CardModel();
        card.setBank(mBank);
        card.setType(mType);
        // The phone is saved trimmed, so it is empty when nothing was typed. In that case the card
        // list shows no phone line.
        card.setPhone(mEtPhoneNum.getText().toString().trim());
        if (mType == CardModel.TYPE_CREDIT) {
            // The limit is parsed with BigDecimal. Empty or non-numeric text throws
            // NumberFormatException and is saved as 0. Example: "1500.50" saves 1500.5, and "abc"
            // saves 0.
            try {
                card.setLimit(new BigDecimal(mEtLimit.getText().toString().trim()).doubleValue());
            } catch (NumberFormatException e) {
                card.setLimit(0);
            }
            // Deposit cards skip this block, so their limit and days are left as CardModel has
            // them.
            card.setRefundDay(mRefundDay);
            card.setChargeOffDay(mChargeOffDay);
        }
        // A null from insert is taken as failure. The toast shows and the screen stays open with
        // its input, so Next can be tried again.
        if (DbHelper.getInstance().card().insert(card) == null) {
            Toast.makeText(this, R.string.account_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Closing returns to the card list, which reloads in onResume and shows the new card
        // first.
        finish();
    }
}
