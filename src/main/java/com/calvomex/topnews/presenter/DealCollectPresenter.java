/*
 * Sends the three collect requests for an article and turns each answer into one call of an
 * overridable hook; the hooks here do nothing, so subclasses override them to act on results. A
 * network failure and an answer that judgeResponseCode rejects both reach the hook as false, so
 * the hook cannot tell them apart. Adding and removing are form POSTs, while the check is a GET
 * that carries its fields in the URL together with the user's token.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CollectAndCommentNumModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

/**
 * 收藏业务 for articles and videos (VoiceDealCollectPresenter does it for voice posts): add,
 * remove and check, with the results through the on* hooks.
 */
public abstract class DealCollectPresenter extends CommentEventPresenter {

    /**
     * 收藏资讯
     */
    public void addNewsToCollect(String mid, String model, String artid) {
        // Unlike the remove request, this also sends the udid from UserConfig; a null value goes
        // as an empty field.
        OkHttpClientManager.postAsyn("http://api.example:82/v3/mbfavaAdd", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                onAddNewsToCollet(false);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                onAddNewsToCollet(judgeResponseCode(response));
            }
        }, new OkHttpClientManager.Param("model", model),
                new OkHttpClientManager.Param("mid", mid),
                new OkHttpClientManager.Param("artid", artid),
                new OkHttpClientManager.Param("udid", UserConfig.getConfig().getUdid()));
    }

    /**
     * Runs on the main thread, with true only when the server accepted the add.
     */
    protected void onAddNewsToCollet(boolean addResult) {
    }

    /**
     * 取消收藏; position comes back unchanged in onRemoveCollect.
     */
    public void removeCollect(String mid, String model, String artid, final int position) {
        // position is never sent to the server; it is final only so both callbacks can hand it
        // back to the hook.
        OkHttpClientManager.postAsyn("http://api.example:82/v3/mbfavaDel", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                onRemoveCollect(false, position);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                onRemoveCollect(judgeResponseCode(response), position);
            }
        }, new OkHttpClientManager.Param("mid", mid),
                new OkHttpClientManager.Param("model", model),
                new OkHttpClientManager.Param("artid", artid));
    }

    protected void onRemoveCollect(boolean removeResult, int position) {
    }

    /**
     * 查询是否收藏, with the article's comment count.
     */
    public void checkedIsCollected(String mid, String model, String artid) {
        // The three fields are added to this builder through the inherited putRequestParam, so the
        // GET carries them in its URL.
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/isFava");
        putRequestParam(stringBuilder, "artid", artid);
        putRequestParam(stringBuilder, "model", model);
        putRequestParam(stringBuilder, "mid", mid);
        // getAsynFromServer also adds a token parameter when a member id is stored.
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<CollectAndCommentNumModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure gives isFava 0 and the comment count "0", the same values as a
                // rejected answer.
                onCheckedCollect(false, 0, "0");
            }

            @Override
            public void onResponse(CollectAndCommentNumModel response) {
                if (judgeResponseCode(response)) {
                    // Both values are passed on as the server sent them, and the comment count
                    // stays a string.
                    onCheckedCollect(true, response.getIs_fava(), response.getCommentnum());
                } else {
                    onCheckedCollect(false, 0, "0");
                }
            }
        });
    }

    protected void onCheckedCollect(boolean checkedResult, int isFava, String commentNum) {
    }

    /**
     * Hook for the answer to a "not interested" report. Such reports go out through
     * ReportDataManage, so nothing here calls it.
     */
    protected void onSubmitUnLike(boolean result, String msg) {
    }
}
