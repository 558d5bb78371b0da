/*
 * Lists the saved bank cards and opens CardAddActivity to add one. The list is reread from the
 * card table in every onResume, highest _id first, so a card just added appears at the top when
 * the screen comes back. CardAdapter keeps its own copy of the rows and binds each one to a card
 * tinted with its bank's colour, showing bank, type and detail text.
 */
package com.seldarix.account.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.bean.CardModel;
import com.seldarix.account.constants.BankRes;
import com.seldarix.account.db.database.DbHelper;
import com.seldarix.account.ui.card.CardAddActivity;
import com.seldarix.account.util.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The card tab: the saved bank cards, newest first, and the way to add one.
 */
public class FragmentCard extends Fragment {

    @BindView(R.id.ll_add_deposit)
    LinearLayout mLlAddDeposit;
    @BindView(R.id.rv_card)
    RecyclerView mRvCard;

    private Unbinder mUnbinder;
    private final CardAdapter mAdapter = new CardAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // The binding is kept so onDestroyView can release the views, since the fragment can
        // outlive its view.
        mUnbinder = ButterKnife.bind(this, view);
        mRvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCard.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null selection and null arguments read every row, and "_id DESC" puts the latest
        // insert first.
        mAdapter.setCards(DbHelper.getInstance().card().query(null, null, "_id DESC"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.ll_add_deposit)
    void onViewClicked(View view) {
        startActivity(new Intent(getActivity(), CardAddActivity.class));
    }

    private static class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {
        private final List<CardModel> mCards = new ArrayList<>();

        void setCards(List<CardModel> cards) {
            // The rows are cleared and copied into the adapter's own list, then every row is
            // redrawn.
            mCards.clear();
            mCards.addAll(cards);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CardModel card = mCards.get(position);
            // The background is mutated before tinting so that this card's colour does not spread
            // to other rows sharing the same drawable state. The cast needs the item background to
            // be a GradientDrawable.
            View view = holder.itemView;
            ((GradientDrawable) view.getBackground().mutate()).setColor(BankRes.color(card.getBank()));
            holder.bank.setText(card.getBank());
            // The card type is an index into the same card-type array CardAddActivity shows.
            holder.type.setText(view.getResources().getStringArray(R.array.account_card_types)[card.getType()]);
            StringBuilder detail = new StringBuilder();
            // The credit line (limit, repayment day, statement day) comes first, then the phone. A
            // newline separates them only when both are present. A deposit card without a phone
            // gets empty detail text.
            if (card.getType() == CardModel.TYPE_CREDIT) {
                detail.append(view.getContext().getString(R.string.account_card_credit, AccountUtils.money(card.getLimit()),
                        card.getRefundDay(), card.getChargeOffDay()));
            }
            if (!card.getPhone().isEmpty()) {
                detail.append(detail.length() > 0 ? "\n" : "").append(view.getContext().getString(R.string.account_card_phone, card.getPhone()));
            }
            holder.detail.setText(detail);
        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView bank;
            final TextView type;
            final TextView detail;

            /**
             * The three text views are looked up once per holder, so binding a row does not search
             * the layout again.
             */
            Holder(View view) {
                super(view);
                bank = view.findViewById(R.id.account_card_bank);
                type = view.findViewById(R.id.account_card_type);
                detail = view.findViewById(R.id.account_card_detail);
            }
        }
    }
}
