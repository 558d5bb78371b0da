/*
 * Opens an article from its id instead of a ready-made NewsBean, and reuses NewsContentActivity to
 * display it. The intent carries articleid, model and ctype, which reciveIntent stores. initView
 * replaces the parent's setup: it applies the model and asks SimpleNewsContentPresenter to fetch
 * the article. The parent's initView runs only after onDealPushData delivers the bean. On failure
 * the htmlFail view is shown, and dealFailEvent sends the same request again.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.SimpleNewsContentMvpView;
import com.calvomex.topnews.presenter.SimpleNewsContentPresenter;

public class SimpleNewsContentActivity extends NewsContentActivity implements SimpleNewsContentMvpView {


    /**
     * Convenience overload that passes false for isClear.
     */
    public static Intent getIntent(Context context, String articleid, String model, String ctype) {
        return getIntent(context, articleid, model, ctype, false);
    }

    public static Intent getIntent(Context context, String articleid, String model, String ctype, boolean isClear) {
        Intent intent = new Intent(context, SimpleNewsContentActivity.class);
        intent.putExtra("articleid", articleid);
        intent.putExtra("model", model);
        intent.putExtra("ctype", ctype);
        // NEW_TASK lets this intent start the activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    private String articleid;
    private String model;
    private String ctype = "0";

    @Override
    protected void reciveIntent(Intent intent) {
        articleid = intent.getStringExtra("articleid");
        model = intent.getStringExtra("model");
        ctype = intent.getStringExtra("ctype");
    }

    @Override
    protected void initView() {
        // The model is applied now, but the parent's view setup waits until the article data
        // arrives.
        initModel(model);
        createSimplePresenter();
    }

    private SimpleNewsContentPresenter simpleNewsContentPresenter;

    protected void createSimplePresenter() {
        simpleNewsContentPresenter = new SimpleNewsContentPresenter(this);
        simpleNewsContentPresenter.attach(this);
        simpleNewsContentPresenter.dealPushData(articleid, model, ctype);
    }

    @Override
    protected void dealFailEvent() {
        // Hides the failure view and resets isError before sending the same request again.
        htmlFail.setVisibility(View.GONE);
        isError = false;
        simpleNewsContentPresenter.dealPushData(articleid, model, ctype);
    }

    @Override
    public void onDealPushData(boolean success, NewsBean newsBean) {
        if (success) {
            // The bean is stored first, so dealShareBean and the parent initView both work on the
            // fetched article.
            mNewsBean = newsBean;
            dealShareBean();
            super.initView();
        } else {
            isError = true;
            htmlFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches only if the presenter was created by initView.
        super.onDestroy();
        if (simpleNewsContentPresenter != null) {
            simpleNewsContentPresenter.detach();
        }
    }

}
