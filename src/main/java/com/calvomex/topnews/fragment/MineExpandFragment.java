/*
 * Builds the menu rows and the ad banner of the user page from a user-info response.
 * bindMenuData2View fills a LinearLayout with one row per menu entry, with divider views at fixed
 * positions and a banner container before the fifth entry. It remembers that banner view and the
 * row whose key is "renwu". dealAd and dealMsg act only on those remembered views, so they have no
 * effect until bindMenuData2View has run. initWidgets must run before any of them, because every
 * inflation uses the inflater it stores.
 */
package com.calvomex.topnews.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.Action1Activity;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.presenter.BaseEventPresenter;
import com.calvomex.topnews.viewholder.ViewHolderMineChild;
import com.calvomex.topnews.viewholder.ViewHolderMineSomalChild;

import java.util.List;

public abstract class MineExpandFragment<P extends BaseEventPresenter> extends BaseFragment<P>{


    /**
     * Inflater taken from the hosting activity in initWidgets; it is null until then, so
     * bindMenuData2View must not be called earlier.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Row for the menu entry with key "renwu", set by bindMenuData2View and used by dealMsg to
     * toggle its tip dot; stays null if no entry after the first has that key.
     */
    protected ViewHolderMineSomalChild taskViewHolder;

    @Override
    protected void initWidgets() {
        mLayoutInflater = LayoutInflater.from(getActivity());
    }




    /**
     * Banner container, inflated only when the menu has at least five entries; dealAd does nothing
     * while it is null.
     */
    private View bannerView;
    /**
     * Clears parent and rebuilds it in list order. Example with six entries: divider, entry 0,
     * divider, entry 1, entry 2, entry 3, divider, banner, entry 4, entry 5. An empty list leaves
     * parent empty and inflates no banner.
     */
    public void bindMenuData2View(LinearLayout parent,List<UserInfoModel.DataBean.MenuBean> menu)
    {
        parent.removeAllViews();
        int index = 0;
        for(UserInfoModel.DataBean.MenuBean model:menu){

            View view;
            // Dividers go before entries 0, 1, 7 and 10, and before entry 4 below, splitting the
            // menu into groups.
            if(index==0 || index == 1 || index == 7 || index == 10){
                view = mLayoutInflater.inflate(R.layout.maiya_wideandbottomline,null);
                parent.addView(view);
            }
            // Before the fifth entry a divider and then the banner container are added, so the
            // banner sits between entries 3 and 4.
            if(index == 4){
                bannerView =   mLayoutInflater.inflate(R.layout.fragment_mine_child_banner,null);
                view = mLayoutInflater.inflate(R.layout.maiya_wideandbottomline,null);
                parent.addView(view);
                parent.addView(bannerView);
            }


            // Only the first entry uses the ViewHolderMineChild layout; every later entry uses
            // ViewHolderMineSomalChild.
            if(index == 0){
                ViewHolderMineChild childViewHolder = new ViewHolderMineChild(getActivity(), mLayoutInflater);
                childViewHolder.setData(model);
                parent.addView(childViewHolder.itemView);
            }else{
                ViewHolderMineSomalChild childViewHolder = new ViewHolderMineSomalChild(getActivity(), mLayoutInflater);
                childViewHolder.setData(model);
                // The key match is case-sensitive; if several entries have key "renwu", the last
                // one is kept.
                if(model.getKey().equals("renwu"))
                    taskViewHolder = childViewHolder;
                parent.addView(childViewHolder.itemView);
                // A bind request from a row calls toWeixinLogin on the hosting activity, so this
                // cast requires the fragment to sit in MainActivityActivity.
                childViewHolder.setOnSomalChildListener(new ViewHolderMineSomalChild.OnSomalChildListener() {
                    @Override
                    public void jumpToBind() {
                        ((MainActivityActivity)getActivity()).toWeixinLogin();
                    }
                });
            }
            index++;
        }
    }


    /**
     * Only istask is used here: "0" hides the tip dot on the "renwu" row and any other value shows
     * it; subclasses handle mymsg and ismsg.
     */
    protected void dealMsg(String mymsg, String ismsg, String istask)
    {
        if(taskViewHolder!=null)
            taskViewHolder.setCircleTipVisible(istask.equals("0")?View.GONE:View.VISIBLE);
    }


    /**
     * An empty list hides the banner container. Two or more ads go to the ConvenientBanner
     * carousel, and exactly one ad goes to the static ImageView instead, so only one of the two
     * views is visible at a time.
     */
    protected void dealAd(final List<UserInfoModel.DataBean.AdBean> ad)
    {
        if(ad.size()==0){
            if(bannerView!=null)
                bannerView.setVisibility(View.GONE);
        }else{

            if(bannerView!=null){
                ConvenientBanner bannerv =(ConvenientBanner) bannerView.findViewById(R.id.mine_child_banner);
                final ImageView bannerImageView  = (ImageView)bannerView.findViewById(R.id.mine_child_bannerimage);
                if(ad.size()>1){
                    bannerImageView.setVisibility(View.GONE);
                    bannerv.setVisibility(View.VISIBLE);
                    bannerv.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, ad);
                    bannerv.setPageIndicator(new int[]{R.drawable.lovely_orange_bg, R.drawable.lovely_gray_bg});
                    bannerv.setPointViewVisible(true);
                    // 点击轮播图片回调
                    bannerv.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // Type "0" opens the ad URL through ActionActivity.getNewIntent and
                            // any other type uses Action1Activity; the single-ad click below
                            // follows the same rule.
                            if(ad.get(position).getType().equals("0"))
                                startActivity(ActionActivity.getNewIntent(getActivity(),ad.get(position).getUrl()));
                            else
                                startActivity(Action1Activity.getIntent(getActivity(),ad.get(position).getUrl()));
                        }
                    });
                }else{
                    bannerv.setVisibility(View.GONE);
                    bannerImageView.setVisibility(View.VISIBLE);
                    // DiskCacheStrategy.SOURCE caches the downloaded original image rather than
                    // resized copies; the carousel holder below loads its pages the same way.
                    Glide.with(getActivity()).load(ad.get(0).getImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bannerImageView);
                    bannerImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ad.get(0).getType().equals("0"))
                                startActivity(ActionActivity.getNewIntent(getActivity(),ad.get(0).getUrl()));
                            else
                                startActivity(Action1Activity.getIntent(getActivity(),ad.get(0).getUrl()));
                        }
                    });

                }
            }
        }
    }

    /**
     * Page holder for the carousel. createView makes one ImageView per page and UpdateUI loads
     * that ad's image into it. It is an inner class so that it can pass the fragment's activity to
     * Glide.
     */
    public class LocalImageHolderView implements Holder<UserInfoModel.DataBean.AdBean> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page and does not keep its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, UserInfoModel.DataBean.AdBean data) {
            Glide.with(getActivity()).load(data.getImg()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }
}
