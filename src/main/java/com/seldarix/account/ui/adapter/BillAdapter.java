package com.seldarix.account.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.constants.ClassifyRes;
import com.seldarix.account.util.AccountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of bills: classify, day and remark, and the amount (expenses negative).
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.Holder> {
    private final List<AccountModel> mBills = new ArrayList<>();
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public void setBills(List<AccountModel> bills) {
        mBills.clear();
        mBills.addAll(bills);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AccountModel bill = mBills.get(position);
        boolean income = bill.getType() == AccountModel.TYPE_INCOME;
        holder.classify.setText(bill.getClassify());
        holder.classify.setCompoundDrawablesWithIntrinsicBounds(
                ClassifyRes.icon(holder.itemView.getContext(), bill.getType(), bill.getClassify()), null, null, null);
        String day = mDayFormat.format(new Date(bill.getDate()));
        holder.note.setText(TextUtils.isEmpty(bill.getRemark()) ? day : day + "  " + bill.getRemark());
        holder.count.setText((income ? "+" : "-") + AccountUtils.money(bill.getCount()));
        holder.count.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                income ? R.color.account_income : R.color.account_expend));
    }

    @Override
    public int getItemCount() {
        return mBills.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView classify;
        final TextView note;
        final TextView count;

        Holder(View view) {
            super(view);
            classify = view.findViewById(R.id.account_bill_classify);
            note = view.findViewById(R.id.account_bill_note);
            count = view.findViewById(R.id.account_bill_count);
        }
    }
}
