/*
 * Lets the user pick news channels on a circular menu before reaching the main screen. When the
 * presenter delivers default columns to onNewsDefaultData, catid 0 and 8 are pinned aside and the
 * rest become wheel labels. A centre click with loaded data, or the enter button, runs
 * dealSelectList. That method orders every column, stores the chosen catids as preferences and
 * passes the list to the presenter to save. The save result in onDealColumnSortAndSave then opens
 * the main activity.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.mvpview.ColumnChooseMvpView;
import com.calvomex.topnews.presenter.ColumnChoosePresenter;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.widget.CircleMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认转盘频道选择
 */

public class NewColumnChooseActivity extends BaseFragmentActivity implements ColumnChooseMvpView{

    @BindView(R.id.circlemenu)
    CircleMenuLayout circlemenu;
    @BindView(R.id.newcolumnchoose_enter)
    TextView newcolumnchooseEnter;

    private ColumnChoosePresenter mColumnChoosePresenter;
    /**
     * Holds only the columns shown on the wheel; mRecommend (catid 0) and mHot (catid 8) are kept
     * out of it.
     */
    private List<NewsColumnTable1> table1List;
    private NewsColumnTable1 mHot;
    private NewsColumnTable1 mRecommend;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, NewColumnChooseActivity.class);
        return intent;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_newcolumnchoose_layout;
    }

    @Override
    protected void initView() {
        createPresenter();
        circlemenu.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {

            }

            /**
             * 点击中间选择完毕
             * @param view
             */
            @Override
            public void itemCenterClick(View view,boolean mDataIsOk) {
                // A false flag means the wheel has no data, so the centre click retries the
                // default load instead.
                if (mDataIsOk){
                    dealSelectList();
                }else {
                    mColumnChoosePresenter.getNewsDefaultData();
                }
            }
        });
        // Makes the enter button pulse while the user chooses.
        newcolumnchooseEnter.setAnimation(getEnterAnimation());
    }

    private Animation getEnterAnimation() {
        // Fades from full opacity to 0.3 over 2000 ms, then reverses, repeating for as long as the
        // view shows it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        return alphaAnimation;
    }

    private void dealSelectList() {
        List<CircleMenuLayout.MenuItemBean> selectItem = circlemenu.getSelectItem();
        // With nothing selected, the screen goes straight to the main activity and saves no order
        // or preference.
        if (selectItem.size() == 0) {
            jump2MainActivity();
        } else {
            List<NewsColumnTable1> tempList = new ArrayList<>();
            List<NewsColumnTable1> tempList2 = new ArrayList<>();
            // Selections are matched to columns by catname, because menu items carry only the
            // label text.
            for(NewsColumnTable1 all : table1List){
                boolean temp = false;
                for (CircleMenuLayout.MenuItemBean selectBean : selectItem){

                    if (selectBean.name.equals(all.getCatname())){
                        temp =true;
                        break;
                    }

                }
                // Every column is marked selected, chosen or not, so the isSelect check below
                // keeps all of tempList.
                all.setIsSelect(1);
                if (temp){
                    tempList.add(all);
                }else{
                    tempList2.add(all);
                }

            }
            // Collects the catids of the chosen columns, in table1List order.
            List<String> preferenceList=new ArrayList<>();
            for(NewsColumnTable1 bean : tempList){
                if (bean.getIsSelect()==1){
                    preferenceList.add(String.valueOf(bean.getCatid()));
                }
            }
            OnlineConfiguration.getInstance().setPreference(preferenceList);
            // Inserting hot and then recommend at index 0 puts recommend first. For example,
            // choosing A and C from A, B, C gives recommend, hot, A, C, B.
            if (mHot!=null){
                tempList.add(0,mHot);
            }
            if (mRecommend!=null){
                tempList.add(0,mRecommend);
            }
            tempList.addAll(tempList2);

            // The presenter's result comes back through onDealColumnSortAndSave.
            mColumnChoosePresenter.dealChooseColumnSave(tempList);


        }
    }

    private void createPresenter() {
        mColumnChoosePresenter = new ColumnChoosePresenter(this);
        mColumnChoosePresenter.attach(this);
    }

    @Override
    public void onNewsDefaultData(boolean success, List<NewsColumnTable1> all) {
        if (success) {
            table1List = new ArrayList<>();
            for (NewsColumnTable1 bean :all) {
                // Catids 0 and 8 are pinned as selected and left off the wheel, while all others
                // start unselected. A later duplicate of either catid overwrites the earlier one.
                if (bean.getCatid() == 0) {
                    bean.setIsSelect(1);
                    mRecommend =bean;
                }else if (bean.getCatid() == 8) {
                    bean.setIsSelect(1);
                    mHot =bean;
                } else {
                    bean.setIsSelect(0);
                    table1List.add(bean);
                }
            }

            List<String> texts = new ArrayList<>();
            for (NewsColumnTable1 tabel : table1List) {
                texts.add(tabel.getCatname());
            }

            // Labels keep table1List order, so the names match those compared in dealSelectList.
            circlemenu.setMenuItemIconsAndTexts(texts);
        } else {
            circlemenu.loadDataFail();
        }
    }

    @Override
    public void onDealColumnSortAndSave(boolean success) {
        XLog.i("频道选择成功了吗？=" + success);
        // The result is only logged; navigation happens whether or not the save succeeded.
        jump2MainActivity();

    }

    private void jump2MainActivity() {
        startActivity(MainActivityActivity.getIntent(this));
        // Finishing keeps the Back button from returning to the channel picker.
        finish();
    }

    @OnClick(R.id.newcolumnchoose_enter)
    public void onViewClicked() {
        // Unlike the centre click, this path does not first check whether the wheel data loaded.
        dealSelectList();
    }
}
