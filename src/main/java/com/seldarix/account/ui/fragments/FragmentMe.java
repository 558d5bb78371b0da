/*
 * Lists CenterRes's rows by name and icon. A tap opens the activity that TARGETS holds for that
 * position. The rows come from static arrays, so the list is built once per view and never
 * reloaded.
 */
package com.seldarix.account.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldarix.account.R;
import com.seldarix.account.constants.CenterRes;
import com.seldarix.account.ui.avtivity.AboutUs;
import com.seldarix.account.ui.avtivity.AccountRemindAddActivity;

/**
 * The "me" tab: CenterRes's rows. A row opens its screen; 预算设置 has none.
 */
public class FragmentMe extends Fragment {
    /** Parallel to CenterRes.NAMES: the screen each row opens, null for none. */
    private static final Class<?>[] TARGETS = {AccountRemindAddActivity.class, null, AboutUs.class};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the ListView itself, which is returned as the fragment's view.
        ListView list = (ListView) inflater.inflate(R.layout.account_fragment_me, container, false);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count comes from NAMES. ICONS and TARGETS are read at the same
                // positions, so each needs an entry for every name.
                return CenterRes.NAMES.length;
            }

            @Override
            public Object getItem(int position) {
                return CenterRes.NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only new rows are inflated. Text and icon are set
                // on every bind, so a reused row shows the right entry.
                TextView row = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.account_item_me, parent, false));
                row.setText(CenterRes.NAMES[position]);
                // The icon is a drawable resource id placed on the left, and 0 leaves the other
                // sides without a drawable.
                row.setCompoundDrawablesWithIntrinsicBounds(CenterRes.ICONS[position], 0, 0, 0);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose target is null does nothing when tapped.
                if (TARGETS[position] != null) {
                    startActivity(new Intent(getActivity(), TARGETS[position]));
                }
            }
        });
        return list;
    }
}
