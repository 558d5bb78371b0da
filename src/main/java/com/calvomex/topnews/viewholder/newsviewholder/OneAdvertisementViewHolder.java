/*
 * Prepares an advertisement row in the news list. binderData empties the container, hides the tip,
 * shows the root and container, and parses the bean's adv_seq string into the hosts list of known
 * source tokens. It calls loadad only when at least one token was found.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class OneAdvertisementViewHolder extends NomalNewsViewHolder {

    /**
     * Static, so a single value is shared by every instance.
     */
    public static int postion = 1;

    @Override
    public void setItemReaded(boolean read) {

    }

    @BindView(R.id.ad_root)
    LinearLayout ad_root;

    @BindView(R.id.ad_tip)
    TextView ad_tip;

    @BindView(R.id.ad_container)
    PercentRelativeLayout ad_container;

    private final Context mContext;

    public OneAdvertisementViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_oneadvertise_layout, parent, false));
        mContext = context;
    }

    List<String> hosts = new ArrayList<>();
    private String tmp;

    @Override
    public void binderData(NewsBean dataBean) {
        // Logs the hosts left over from the previous bind, because the list is cleared only
        // further down.
        Log.e("yys", "yys OneAdvertisementViewHolder hosts = " + hosts.toString());
        if (ad_container.getChildCount() > 0) ad_container.removeAllViews();
        ad_tip.setVisibility(View.GONE);
        ad_root.setVisibility(View.VISIBLE);
        ad_container.setVisibility(View.VISIBLE);

        if (hosts != null) hosts.clear();
        tmp = dataBean.getAdv_seq();
        String[] tmps = tmp.split("/");

        // Keeps in, gd and cb in order and drops empty or other pieces, so "in/zz/gd" gives [in,
        // gd].
        for (String h : tmps) {
            if (!TextUtils.isEmpty(h) && (h.equals("in") || h.equals("gd") || h.equals("cb"))) {
                hosts.add(h);
            }
        }

        if (hosts.size() >= 1) {
            loadad();
        }


    }

    private void loadad() {

    }
}
