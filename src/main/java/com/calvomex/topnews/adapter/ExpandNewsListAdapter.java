/*
 * Extends the normal news list adapter so that, once a search key is set, every bound row is asked
 * to match that key.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.calvomex.topnews.viewholder.newsviewholder.NomalNewsViewHolder;

public class ExpandNewsListAdapter extends NomalNewsListAdapter {

    private String mSearchKey;
    public ExpandNewsListAdapter(Context context) {
        super(context);
    }

    public void setKeyWords(String searchKey){
        mSearchKey=searchKey;
    }

    @Override
    public void onBindViewHolder(NomalNewsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null or empty key skips matching.
        if(!TextUtils.isEmpty(mSearchKey)){
            holder.matcherSearchKey(mSearchKey);
        }
    }
}
