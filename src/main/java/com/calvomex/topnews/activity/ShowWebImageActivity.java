/*
 * Shows a list of picture URLs in a swipeable pager whose title reads position out of total.
 * onCreate falls back to the tapped URL alone and keeps the title in step through the page
 * listener.
 */
package com.calvomex.topnews.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.seldarix.account.R;
import com.calvomex.topnews.adapter.PhotoViewAdapter;

import java.util.Arrays;

/**
 * The pictures of an article page (extras "imageUrls", "curImageUrl" from the page script's
 * openImage), one a page, opened at the one that was tapped.
 */
public class ShowWebImageActivity extends Activity {

    private TextView mTitle;
    /**
     * Page count, fixed once in onCreate; zero means the title stays empty.
     */
    private int mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview_layout);
        mTitle = (TextView) findViewById(R.id.photoview_title);
        findViewById(R.id.photoview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String[] urls = getIntent().getStringArrayExtra("imageUrls");
        String current = getIntent().getStringExtra("curImageUrl");
        if (urls == null || urls.length == 0) {
            // The page gave no list: show the tapped picture alone.
            urls = current == null ? new String[0] : new String[]{current};
        }
        mTotal = urls.length;

        ViewPager pager = (ViewPager) findViewById(R.id.photoview_viewpager);
        pager.setAdapter(new PhotoViewAdapter(urls, this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // indexOf gives -1 when current is null or not in the list, and max turns that into the
        // first page; for urls {a,b,c} and current b, start is 1.
        int start = Math.max(0, Arrays.asList(urls).indexOf(current));
        pager.setCurrentItem(start);
        // onPageSelected does not fire for the page already current, which is page 0 on a new
        // pager, so the title is set here.
        showPage(start);
    }

    private void showPage(int position) {
        // With 3 pictures, position 1 shows 2/3.
        mTitle.setText(mTotal == 0 ? "" : (position + 1) + "/" + mTotal);
    }
}
