/*
 * Shows the user's saved news in a swipeable list. Results from CollectPresenter arrive through
 * the CollectMvpView callbacks and either replace or extend the adapter's data, page by page.
 * Swiping a row shows a single removal action. Choosing it shows a progress dialog and asks the
 * presenter to remove that item, and onRemoveCollect later drops the row at the position captured
 * when the action was chosen. Tapping a row opens it in NewsContentActivity.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.CollectListAdapter;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.CollectMvpView;
import com.calvomex.topnews.presenter.CollectPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends GiftAndActionActivity implements CollectMvpView {

  @BindView(R.id.maiya_title_left_img)
  ImageView maiyaTitleLeftImg;
  @BindView(R.id.maiya_title_center)
  TextView maiyaTitleCenter;
  @BindView(R.id.listView)
  SwipeMenuListView listView;
  @BindView(R.id.nothing_linear)
  LinearLayout nothingLinear;

  private CollectListAdapter collectListAdapter;
  private CollectPresenter collectPresenter;

  public static Intent getIntent(Context c){
    return new Intent(c,CollectActivity.class);
  }

  @Override
  protected void initView() {
    maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
    maiyaTitleCenter.setText("我的收藏");
    maiyaTitleCenter.setTextSize(17f);
    collectListAdapter = new CollectListAdapter(this);
    listView.setAdapter(collectListAdapter);

    // step 1. create a MenuCreator
    SwipeMenuCreator creator = new SwipeMenuCreator() {
      @Override
      public void create(SwipeMenu menu) {
        // create "remove from favourites" item
        SwipeMenuItem openItem = new SwipeMenuItem(
            getApplicationContext());
       openItem.setBackground(new ColorDrawable(Color.rgb(0xff, 0x51, 0x12)));
        // set item width
        openItem.setWidth(MaiYaUtils.px(getApplicationContext(),97f));
        // set item title
        openItem.setTitle("取消收藏");
        // set item title fontsize
        openItem.setTitleSize(18);
        openItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(openItem);
      }
    };
    // set creator
    listView.setMenuCreator(creator);
    // The presenter must exist before the swipe listener below can call removeCollect on it.
    createrPresenter();
    // step 2. listener item click event
    listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        showProgressDialog("数据提交中");
        // The row is read from the adapter's backing list at the swiped position. The same
        // position is passed on so that onRemoveCollect can drop that row once the presenter
        // reports back.
        List<NewsBean> newsBeans =collectListAdapter.getCountItem();
        NewsBean newsBean = newsBeans.get(position);
        collectPresenter.removeCollect(UserConfig.getConfig().getUserInfo().getMid(),
            newsBean.getModel(),newsBean.getId(),position);
        // Returning false lets SwipeMenuListView close the open menu after the click.
        return false;
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(NewsContentActivity.getIntent(CollectActivity.this,collectListAdapter.getItem(
            position),true));
      }
    });
  }

  private void createrPresenter() {
    collectPresenter = new CollectPresenter(this);
    collectPresenter.attach(this);
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_collect;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching stops the presenter from calling back into the destroyed activity.
    collectPresenter.detach();
  }

  @Override
  public void CollectListDataFail(int mPage) {
    if(mPage == 1){
      nothingLinear.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void CollectListDataOk(int mPage, List<NewsBean> data) {
    // Page 1 replaces the adapter's data, while page 3, for example, is appended after the rows
    // from pages 1 and 2.
    if(mPage == 1){
      collectListAdapter.setData(data);
    }else{
      collectListAdapter.addData(data);
    }
  }

  @Override
  public void onRemoveCollect(boolean removeResult,int position) {
    if(removeResult){
      if(collectListAdapter.getCount() == 0){
        nothingLinear.setVisibility(View.VISIBLE);
      }else {
        // Removes the row from the list the adapter exposes and notifies the adapter, with no
        // reload. For example, removing position 0 of a two-item list leaves one row, and removing
        // the last row shows the empty-state layout.
        collectListAdapter.getCountItem().remove(position);
        collectListAdapter.notifyDataSetChanged();
        if(collectListAdapter.getCount() == 0){
          nothingLinear.setVisibility(View.VISIBLE);
        }
      }
      dissProgressDialog();
    }else {
      // On failure the dialog shows the failure text before closing, and the row stays in the
      // list.
      dismissProgressDialogDelay("删除失败",false);

    }
  }

  @Override
  public void onCommentSubmit() {
  }

  @OnClick({R.id.maiya_title_left_img, R.id.nothing_button})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.maiya_title_left_img:
        this.finish();
        break;
      case R.id.nothing_button:
        // Posts JUMP_MAINUI on the default EventBus before finishing, so a subscriber elsewhere
        // can switch to the main screen.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.JUMP_MAINUI));
        this.finish();
        break;
    }

  }
}
