/*
 * Shows a swipeable gallery built from a string array passed in the launching Intent, with a
 * "current/total" title above it. initView reads the "pos" and "arr" extras and hands the array
 * through onGetImageList to initAdapter, which installs the pager adapter and a scroll listener.
 * initPage then moves to the starting page. The scroll listener calls initPage again each time a
 * swipe settles. The presenter is attached in initView and detached in onDestroy.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.adapter.PhotoViewAdapter;
import com.calvomex.topnews.mvpview.PhotoViewMvpView;
import com.calvomex.topnews.presenter.PhotoViewPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;

public class PhotoViewActivity extends BaseFragmentActivity implements PhotoViewMvpView {


    @BindView(R.id.photoview_title)
    TextView photoviewTitle;
    @BindView(R.id.photoview_viewpager)
    ViewPager photoviewViewpager;


    private int mTotalPage;
    private PagerAdapter pagerAdapter;
    private PhotoViewPresenter photoViewPresenter;

    /**
     * Callers must put a "pos" string and an "arr" string array into the bundle, since initView
     * reads exactly those keys.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_photoview_layout;
    }

    @Override
    protected void initView() {
        photoviewTitle.setTextSize(17);
        photoviewTitle.setTextColor(0xffaaaaaa);

        createPresenter();



        // This calls Activity's own no-argument getIntent, not the static overload above, so the
        // bundle is the extras supplied through getIntent(context, bundle).
        Bundle savedInstanceState = getIntent().getExtras();
        String pos = savedInstanceState.getString("pos");
        String[] arr = savedInstanceState.getStringArray("arr");


        // A null or empty array leaves the pager without an adapter and the title unset.
        if (arr != null && arr.length != 0) {
            onGetImageList(arr);
            // mTotalPage is read only by initPage, so setting it after the adapter is installed
            // but before initPage is enough.
            mTotalPage = arr.length;

            // MaiYaUtils.getSafeInt is given 0 as its fallback. For an array of length 5 and pos
            // "2", the title becomes "3/5" and page index 2 is shown.
            initPage(MaiYaUtils.getSafeInt(pos, 0));
        }

    }

    /**
     * page is zero-based, while the title shows it one-based.
     */
    private void initPage(int page) {
        photoviewTitle.setText((page + 1) + "/" + mTotalPage);
        photoviewViewpager.setCurrentItem(page);
    }


    private void initAdapter(String[] arr) {
        // Only the first call builds an adapter, so later calls reuse the adapter made from the
        // first array.
        if (pagerAdapter == null) {
            pagerAdapter = new PhotoViewAdapter(arr, this);
        }
        photoviewViewpager.setAdapter(pagerAdapter);
        photoviewViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the title updates once a swipe has
                // come to rest. It reads the pager's current item rather than a position from
                // onPageSelected.
                if (state == 0) {
                    initPage(photoviewViewpager.getCurrentItem());
                }
            }
        });
    }

    private void createPresenter() {
        if (photoViewPresenter == null) {
            photoViewPresenter = new PhotoViewPresenter(this);
            photoViewPresenter.attach(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoViewPresenter != null) {
            photoViewPresenter.detach();
        }
    }


    @Override
    public void onGetImageList(String[] arr) {
        initAdapter(arr);
    }

    @OnClick(R.id.photoview_back)
    public void onViewClicked() {
        super.onBackPressed();
    }
}
