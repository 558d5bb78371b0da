/*
 * Pages through image URLs in a ViewPager, one zoomable PinchImageView per page loaded with Glide.
 * destroyItem puts removed views into a LinkedList pool, and instantiateItem takes from that pool
 * before creating new views, resetting reused ones. A long press on a page opens SaveImageDialog
 * for that page's URL.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.calvomex.topnews.dialog.SaveImageDialog;
import com.calvomex.topnews.widget.PinchImageView;

import java.util.LinkedList;

public class PhotoViewAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Pool of views detached by destroyItem, taken again by instantiateItem.
     */
    private LinkedList<PinchImageView> mLinkedList = new LinkedList<>();
    private String[] mImageList;


    public PhotoViewAdapter(String[] list, Context context) {
        mContext = context;
        // A null or empty array leaves mImageList null, which getCount reports as zero pages.
        if (list != null && list.length != 0) {
            mImageList = list;
        }
    }


    @Override
    public int getCount() {
        return mImageList == null ? 0 : mImageList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PinchImageView piv;
        if (mLinkedList.size() > 0) {
            piv = mLinkedList.remove();
            // reset() is called on a reused view so zoom and pan from its previous page do not
            // carry over.
            piv.reset();
        } else {
            piv = new PinchImageView(mContext);
            piv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The long-click listener is set each time because a pooled view would otherwise keep the
        // position of the page it last showed. Returning false leaves the event unconsumed.
        piv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveImageDialog(mImageList[position]);
                return false;
            }
        });
        Glide.with(mContext).load(mImageList[position]).asBitmap().into(piv);
        container.addView(piv);
        return piv;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PinchImageView piv = (PinchImageView) object;
        container.removeView(piv);
        // The view is returned to the pool only after removal from the container, so a reused view
        // never has two parents.
        mLinkedList.add(piv);
    }


    private void showSaveImageDialog(String url) {
        SaveImageDialog dialog = new SaveImageDialog(mContext, url);
        dialog.show();
    }
}
