/*
 * Chooses what the launch screen shows, based on a stored first-run flag. On first entry it shows
 * a four-page ViewPager with a button and moves an indicator under the selected page, then stores
 * false so later launches skip the guide and show only the large launcher image. initView relies
 * on the @BindView fields already being bound; run earlier, the view calls would throw
 * NullPointerException.
 */
package com.calvomex.topnews.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.fragment.LovelyFragment;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.SPUtil;

public abstract class LovelyExpandActivity extends BaseFragmentActivity {

    @BindView(R.id.lovely_viewpager)
    ViewPager lovelyViewpager;
    @BindView(R.id.lovely_relative)
    RelativeLayout lovelyRelative;
    @BindView(R.id.lovely_indecater)
    View lovelyIndecater;
    @BindView(R.id.lovely_parent_frame)
    FrameLayout lovelyParentFrame;
    @BindView(R.id.lovely_intro_image)
    ImageView lovelyIntroImage;
    @BindView(R.id.lovely_bottom_image)
    ImageView mBottomImage;
    @BindView(R.id.lovey_button)
    AppCompatButton loveyButton;
    /**
     * Protected so subclasses can tell which path initView took. initView replaces the initial
     * true with the stored flag.
     */
    protected boolean firstEnter = true;

    @Override
    protected void initView() {
        /**
         * 引导页:
         * 判断是否第一次进入
         */
        firstEnter = SPUtil.getBoolean(this, "maiya_first", true);
        if (firstEnter) {
            initDefault();
            // The flag is written when the guide is shown, not when it is finished, so leaving
            // partway still marks it as seen.
            SPUtil.put(MaiYaAppliaction.getContext(), "maiya_first", false);
            lovelyIntroImage.setVisibility(View.GONE);
        } else {
            mBottomImage.setImageResource(R.drawable.launcher_bigimage);
        }
    }

    protected void initDefault() {
        loveyButton.setVisibility(View.VISIBLE);
        lovelyRelative.setVisibility(View.VISIBLE);
        // getCount returns 4, which matches the indicator cases 0 to 3 below.
        lovelyViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return LovelyFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        lovelyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int position) {
                indecateToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });
    }

    private void indecateToPosition(int position) {
        // The existing params are changed in place and then set again below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lovelyIndecater.getLayoutParams();
        // The value given to MaiYaUtils.px grows by 24 per page, 8 + 24 × position, so page 2
        // gives 56. A position outside 0 to 3 leaves the margin unchanged.
        switch (position) {
            case 0:
                layoutParams.leftMargin = MaiYaUtils.px(this, 8);
                break;
            case 1:
                layoutParams.leftMargin = MaiYaUtils.px(this, 32);
                break;
            case 2:
                layoutParams.leftMargin = MaiYaUtils.px(this, 56);
                break;
            case 3:
                layoutParams.leftMargin = MaiYaUtils.px(this, 80);
                break;
        }
        // setLayoutParams is needed so the changed margin triggers a new layout.
        lovelyIndecater.setLayoutParams(layoutParams);
    }

}
