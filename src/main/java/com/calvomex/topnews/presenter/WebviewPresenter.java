/*
 * Serves a web page screen. It asks the server to add income for an article and reports the
 * outcome with a result code, and it can also send a statistics record. Income is requested only
 * for a logged-in user with a non-zero count_type; otherwise a local code tells the view which
 * check failed. As a ShareResultEventMvpView it also receives share results and passes them to the
 * view.
 */
package com.calvomex.topnews.presenter;

import android.text.TextUtils;

import com.calvomex.topnews.manage.ReportDataManage;
import com.calvomex.topnews.model.AddIncomeModel;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.mvpview.ShareResultEventMvpView;
import com.calvomex.topnews.mvpview.WebViewMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

public class WebviewPresenter extends BaseEventPresenter implements ShareResultEventMvpView {

    private WebViewMvpView mWebViewMvpView;
    private ShareResultEventPresenter mShareResultEventPresenter;

    public WebviewPresenter(WebViewMvpView mWebViewMvpView) {
        this.mWebViewMvpView = mWebViewMvpView;
    }

    /**
     * Defers entirely to the base class.
     */
    @Override
    protected void loadDataFromServer() {
        super.loadDataFromServer();
    }

    public void addIncomeEvent(final String count_type, final String artid) {
        // When this combined test fails, exactly one of the ordered branches below reports a code:
        // missing mid first, then empty count_type, then a zero count_type.
        if (!TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid()) && !TextUtils.isEmpty(count_type) && MaiYaUtils.getSafeInt(count_type, 0) != 0) {
            HtmlBean htmlBean = new HtmlBean();
            htmlBean.setArtid(artid);
            htmlBean.setCount_type(count_type);
            StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/addIncome");
            // artid and count_type travel inside a token built by UserConfig.BuidParam, and the
            // request goes through the no-token GET.
            putRequestParam(stringBuilder, "token", UserConfig.getConfig().BuidParam(htmlBean));
            OkHttpClientManager.getAsynFromServerNoToken(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<AddIncomeModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mWebViewMvpView.onAddIncomeEvent(false, null, "110101");
                }

                @Override
                public void onResponse(AddIncomeModel response) {
                    // Server codes are prefixed with "100", so code 200 gives "100200". A null
                    // response gives "100" and, like any rejected code, is also reported through
                    // ReportDataManage.
                    if (response == null || !judgeResponseCode(response)) {
                    /*REPORT ERROR*/
                        String errorCode = response == null ? "" : String.valueOf(response.getCode());
                        ReportDataManage.getInstance().reportAddIncomeError(artid, count_type, errorCode);
                        mWebViewMvpView.onAddIncomeEvent(false, null, "100" + errorCode);
                    } else {
                        mWebViewMvpView.onAddIncomeEvent(true, response.getData(), "100" + response.getCode());
                    }
                }
            });
        } else if (TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
            // A missing mid is only reported to the view, not to ReportDataManage.
            mWebViewMvpView.onAddIncomeEvent(false, null, "110111");
        } else if (TextUtils.isEmpty(count_type)) {
            /*REPORT ERROR*/
            ReportDataManage.getInstance().reportAddIncomeError(artid, count_type, "110112");
            mWebViewMvpView.onAddIncomeEvent(false, null, "110112");
        } else if (MaiYaUtils.getSafeInt(count_type, 0) == 0) {
            // A count_type that getSafeInt turns into 0, such as "0", ends here.
            mWebViewMvpView.onAddIncomeEvent(false, null, "110113");
        }
    }

    public void StatisticsIncome(int recordCode) {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/statistics");
        putRequestParam(stringBuilder, "recordCode", String.valueOf(recordCode));
        // The callback passed is null, so nothing here reads the result.
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), null);
    }

    @Override
    public void detach() {
        super.detach();
        // The helper presenter is detached as well when one has been set.
        if (mShareResultEventPresenter != null) {
            mShareResultEventPresenter.detach();
        }
    }

    @Override
    public void onNewsShareEvent(AddIncomeModel.DataBean data) {
        mWebViewMvpView.onNewsShareEvent(data);
    }
}
