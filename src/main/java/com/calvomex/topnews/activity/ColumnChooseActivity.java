/*
 * Lets the user pick news columns from a three-column grid. Tapping a column toggles its
 * selection. The presenter delivers all columns through onNewsDefaultData. The columns with catid
 * 0 and catid 8 are held aside as selected, and the rest fill the grid. Either button puts the
 * held columns in front of the grid's list and gives the list to the presenter to save, and the
 * save callback opens MainActivityActivity.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.adapter.BaseEventRecyclerAdapter;
import com.calvomex.topnews.adapter.ColumnChooseAdapter;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.mvpview.ColumnChooseMvpView;
import com.calvomex.topnews.presenter.ColumnChoosePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择首页频道的
 */
@Deprecated
public class ColumnChooseActivity extends BaseFragmentActivity implements ColumnChooseMvpView, BaseEventRecyclerAdapter.OnItemViewClickListener {
  @BindView(R.id.columnchoose_recyclerview)
  RecyclerView columnchooseRecyclerview;
  @BindView(R.id.columnchoose_jump)
  TextView columnchooseJump;
  @BindView(R.id.columnchoose_enter)
  AppCompatButton columnchooseEnter;

  private ColumnChooseAdapter columnChooseAdapter;
  private ColumnChoosePresenter mColumnChoosePresenter;

  /**
   * Assigned in onNewsDefaultData. While it is still null it is left out of the saved list.
   */
  private NewsColumnTable1 mRecommend;//推荐
  private NewsColumnTable1 mHot;//热点

  public static Intent getIntent(Context context) {
    return new Intent(context, ColumnChooseActivity.class);
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_columnchoose_layout;
  }

  @Override
  protected void initView() {
    columnChooseAdapter = new ColumnChooseAdapter(this);
    columnchooseRecyclerview.setAdapter(columnChooseAdapter);
    columnchooseRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
    createPresenter();
    columnChooseAdapter.setOnItemViewClickListener(this);
  }

  private void createPresenter() {
    mColumnChoosePresenter = new ColumnChoosePresenter(this);
    mColumnChoosePresenter.attach(this);
  }

  @Override
  public void onItemViewClick(int position, View itemView) {
    NewsColumnTable1 newsColumnTable1 = columnChooseAdapter.getItemById(position);
    // isSelect is flipped as a flag, so 1 becomes 0 and any other value becomes 1, and only the
    // tapped cell is redrawn.
    newsColumnTable1.setIsSelect(newsColumnTable1.getIsSelect() == 1 ? 0 : 1);
    columnChooseAdapter.notifyItemChanged(position);
  }


  @OnClick({R.id.columnchoose_jump, R.id.columnchoose_enter})
  public void onViewClicked(View view) {
    // The held columns are inserted into the list that getDataSource returns. Hot goes in first
    // and recommend in front of it, so the saved order is recommend, hot, then the grid columns.
    List<NewsColumnTable1> datas = columnChooseAdapter.getDataSource();
    if (mHot != null) {
      datas.add(0, mHot);
    }
    if (mRecommend != null) {
      datas.add(0, mRecommend);
    }
    switch (view.getId()) {
      case R.id.columnchoose_jump:
        mColumnChoosePresenter.dealSaveAllColumn(datas);
        break;
      case R.id.columnchoose_enter:
        mColumnChoosePresenter.dealChooseColumnSave(datas);
        break;
    }
  }

  @Override
  public void onNewsDefaultData(boolean result, List<NewsColumnTable1> all) {
    if (result) {
      List<NewsColumnTable1> other = new ArrayList<>();
      // For example, catids 0, 3, 8 and 5 leave 3 and 5 in the grid unselected, and they are saved
      // later in the order 0, 8, 3, 5.
      for (NewsColumnTable1 n : all) {
        if (n.getCatid() == 0) {
          n.setIsSelect(1);
          mRecommend = n;
        } else if (n.getCatid() == 8) {
          n.setIsSelect(1);
          mHot = n;
        }else {
          n.setIsSelect(0);
          other.add(n);
        }
      }
      columnChooseAdapter.addDatasOnly(other);
    }
  }


  @Override
  public void onDealColumnSortAndSave(boolean success) {
    XLog.i("频道选择成功了吗？=" + success);
    // The main screen opens whether or not the save succeeded, and the result is only logged.
    jump2MainActivity();
  }

  private void jump2MainActivity() {
    startActivity(MainActivityActivity.getIntent(this));
    finish();
  }
}
