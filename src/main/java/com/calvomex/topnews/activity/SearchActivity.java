/*
 * Runs the news search screen, with a text field, an interest panel, a history list and a paged
 * result list that supports pull-to-refresh. A search can start from the keyboard search key, the
 * search button or a tap on a history entry, and each one goes to SearchPresenter. The presenter
 * answers through the SearchMvpView callbacks onSearchNews, showSearchProgress and showHistory.
 * changeSearchView decides which of the four panels is visible, and every state change in this
 * class goes through it. mModel comes from the launching intent and is passed to the presenter
 * when it is created.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.adapter.ExpandNewsListAdapter;
import com.calvomex.topnews.adapter.HistoryAdapter;
import com.calvomex.topnews.adapter.NomalNewsListAdapter;
import com.calvomex.topnews.manage.InputManage;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.SearchMvpView;
import com.calvomex.topnews.presenter.SearchPresenter;
import com.calvomex.topnews.widget.LoadingRecyclerView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class SearchActivity extends GiftAndActionActivity implements SearchMvpView {


    @BindView(R.id.search_edit)
    AppCompatEditText searchEdit;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_interest_linear)
    LinearLayout searchInterestLinear;
    @BindView(R.id.search_search_history)
    RecyclerView searchSearchHistory;
    @BindView(R.id.search_search_list)
    LoadingRecyclerView searchSearchList;
    @BindView(R.id.search_nofind_textview)
    TextView searchNofindTextview;
    @BindView(R.id.search_search_refresh)
    SwipeRefreshLayout searchSearchRefresh;
    @BindView(R.id.search_searchprogress)
    ProgressWheel searchSearchprogress;

    private HistoryAdapter mHistoryAdapter;
    private ExpandNewsListAdapter mNomalNewsListAdapter;


    private String mModel;

    private InputMethodManager inputMethodManager;
    private SearchPresenter mSearchPresenter;

    /**
     * Builds the launch intent. The model string is stored under the key "model", which onCreate
     * reads back into mModel.
     */
    public static Intent getInstant(Context context, String model) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("model", model);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so mModel is already set if the base class's onCreate leads
        // to initView and createPresenter.
        mModel = getIntent().getStringExtra("model");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // InputManage links the edit text to its delete icon. When the text becomes empty, the
        // callback hides the keyboard and brings back history or the interest panel.
        InputManage inputManage = new InputManage(searchEdit, searchDelete);
        //输入变换监听
        inputManage.setOnInputListener(new InputManage.OnInputListener() {
            @Override
            public void onTextIsClear() {
                hitSoftInput();
                showHistoryView();
            }
        });

        //键盘搜索监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean dealed = false;
                // Only the IME search action is consumed. Returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hitSoftInput();
                    //搜索联网请求
                    // Same handling as the search button: trimmed key, blank ignored, saved to history.
                    dealSearchEvent();
                    dealed = true;
                }
                return dealed;
            }
        });
        //历史记录界面初始化
        initHistoryView();
        //搜索结果界面初始化
        initSearchListView();

        // The listeners set above read mSearchPresenter only when they fire, so the presenter can
        // be created after them.
        createPresenter();
    }



    private void initSearchListView() {

        searchSearchList.setLayoutManager(new LinearLayoutManager(this));

        // The existing adapter is reused if there is one, so calling this again keeps the loaded
        // results.
        if (mNomalNewsListAdapter == null) {
            mNomalNewsListAdapter = new ExpandNewsListAdapter(this);
        }
        searchSearchList.setAdapter(mNomalNewsListAdapter);

        searchSearchList.setOnLoadingDataListener(new LoadingRecyclerView.OnLoadingDataListener() {
            @Override
            public void onLoadData() {
                // Loading more passes an empty key with the flag true. A new search, a refresh or
                // a history tap passes a real key with false.
                mSearchPresenter.searchNews("", true);
            }
        });

        searchSearchRefresh.setColorSchemeColors(getResources().getColor(R.color.nomal_orange_bg));
        searchSearchRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the paging footer, shows the result list, and runs the current
                // key again with false.
                searchSearchList.hitFooter();
                changeSearchView(false, false, true, false);
                mSearchPresenter.searchNews(mSearchPresenter.getSearchKey(), false);
            }
        });

        mNomalNewsListAdapter.setOnItemViewClickListener(new NomalNewsListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position, View itemView) {
                NewsBean newsBean = mNomalNewsListAdapter.getItemById(position);
                // Routes on the bean's model. "page" opens ActionActivity with titleurl, and
                // "pagefull" opens Action1Activity. Any other value, including null, opens
                // NewsContentActivity with the whole bean.
                if ("page".equals(newsBean.getModel())) {
                    startActivity(ActionActivity.getNewIntent(SearchActivity.this, newsBean.getTitleurl()));
                }else if("pagefull".equals(newsBean.getModel())){
                    startActivity(Action1Activity.getIntent(SearchActivity.this,newsBean.getTitleurl()));
                } else {
                    startActivity(NewsContentActivity.getIntent(SearchActivity.this, newsBean, true));
                }
            }
        });

    }

    private void initHistoryView() {
        searchSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new HistoryAdapter(this);
        }
        searchSearchHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnHistoryListoryListener(new HistoryAdapter.OnHistoryListoryListener() {
            @Override
            public void onItemClick(String itemData) {
                hitSoftInput();
                searchEdit.setText(itemData);
                // Puts the cursor after the entry's text; for "abc" the selection is 3. This path
                // searches without calling addSearch2History again.
                searchEdit.setSelection(itemData.length());
                changeSearchView(false, false, true, false);
                mSearchPresenter.searchNews(itemData, false);
            }

            @Override
            public void onDataIsRefresh() {
                // After the adapter changes its own list, that list is written back to the
                // presenter. An emptied history switches to the interest panel.
                List<String> history = mHistoryAdapter.getDataSource();
                mSearchPresenter.refreshHistoryData(history);
                if (history.isEmpty()) {
                    changeSearchView(true, false, false, false);
                }
            }
        });
    }

    private void createPresenter() {
        mSearchPresenter = new SearchPresenter(this, mModel);
        mSearchPresenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached after the base teardown, and only if initView ever created it.
        super.onDestroy();
        if (mSearchPresenter != null) {
            mSearchPresenter.detach();
        }
    }


    @OnClick({R.id.search_2search, R.id.search_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_2search:
                hitSoftInput();
                dealSearchEvent();
                break;
            case R.id.search_top_back:
                finish();
                break;
        }
    }

    private void showHistoryView() {
        List<String> history = mSearchPresenter.getHistoryListData();
        // With no stored history the interest panel shows instead. Otherwise the history list is
        // shown and its adapter data is replaced.
        if (history.isEmpty()) {
            changeSearchView(true, false, false, false);
        } else {
            changeSearchView(false, true, false, false);
            mHistoryAdapter.addDatasOnly(history);
        }
    }

    private void dealSearchEvent() {
        // Input is trimmed, so "  " becomes empty and is ignored. Non-blank keys are saved to
        // history before the request is sent.
        String key = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            mSearchPresenter.addSearch2History(key);
            changeSearchView(false, false, true, false);
            mSearchPresenter.searchNews(key, false);
        }
    }

    @Override
    public void onSearchNews(boolean success, List<NewsBean> data, int page) {
        if (success) {
            // Page 1 is a fresh result. It ends the refresh spinner, sets the highlight keywords
            // and replaces the adapter data. Any later page is appended.
            if (page == 1) {
                //刷新成功
                searchSearchRefresh.setRefreshing(false);
                mNomalNewsListAdapter.setKeyWords(mSearchPresenter.getSearchKey());
                mNomalNewsListAdapter.addDatasOnly(data);
                searchSearchList.hitFooter();
            } else {
                //加载成功
                mNomalNewsListAdapter.addData(data);
            }
        } else {
            //没有数据可以刷新
            if (page == 1) {
                // A failed first page clears old results and shows the no-find text alongside the
                // list. A failed later page only marks the list as having no more to load.
                mNomalNewsListAdapter.clearData();
                searchSearchList.hitFooter();
                changeSearchView(false, false, true, true);
                searchSearchRefresh.setRefreshing(false);
            } else {
                searchSearchList.noMoreLoading();
            }
        }

    }
    @Override
    public void showSearchProgress(boolean show) {
        if (show) {
            // Old results are cleared when the progress wheel appears, so stale rows don't show
            // during a new search.
            mNomalNewsListAdapter.clearData();
        }
        searchSearchprogress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    @Override
    public void showHistory() {
        showHistoryView();
    }

    /**
     * Each flag sets one panel to visible or gone. For example, (false, false, true, true) shows
     * both the result list and the no-find text.
     */
    private void changeSearchView(boolean showInsterset, boolean showHistory, boolean showSearchList, boolean showNoData) {

        searchInterestLinear.setVisibility(showInsterset ? View.VISIBLE : View.GONE);

        searchSearchHistory.setVisibility(showHistory ? View.VISIBLE : View.GONE);

        searchSearchList.setVisibility(showSearchList ? View.VISIBLE : View.GONE);

        searchNofindTextview.setVisibility(showNoData ? View.VISIBLE : View.GONE);

        // The refresh layout wraps both the result list and the no-find text, so it stays visible
        // when either one is shown.
        searchSearchRefresh.setVisibility((showSearchList || showNoData) ? View.VISIBLE : View.GONE);
    }


    private void hitSoftInput() {
        // Hides the keyboard attached to the search field's window, using no flags.
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }


}
