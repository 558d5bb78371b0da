/*
 * Adds, removes and checks the collect state of a voice item by calling the server with model
 * "yuyin". Each request reports through a protected hook that does nothing here; subclasses
 * override the hooks to pass results to their views. The three requests share no state and can be
 * called in any order.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CollectAndCommentNumModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public abstract class VoiceDealCollectPresenter extends CommentEventPresenter {

    /**
     * 收藏音频资讯
     */
    public void addNewsToCollect(String mid, String id, String udid) {
        // Posts mid, artid and udid. On success the reward type and reward amount from the
        // response go to the hook; on failure the hook gets 0 and null.
        OkHttpClientManager.postAsyn("http://api.example:82/v3/mbfavaAdd",
                new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        onAddNewsToCollet(false,0,null);
                    }

                    @Override
                    public void onResponse(SimpleResponseModel response) {
                        if (judgeResponseCode(response)) {
                            onAddNewsToCollet(true, response.getRewardtype(),response.getRewardnum());
                        } else {
                            onAddNewsToCollet(false,0,null);
                        }
                    }
                }, new OkHttpClientManager.Param("model", "yuyin"),
                new OkHttpClientManager.Param("mid", mid),
                new OkHttpClientManager.Param("artid", id), new OkHttpClientManager.Param("udid", udid));
    }

    /**
     * Hook for add results; it does nothing unless a subclass overrides it.
     */
    protected void onAddNewsToCollet(boolean addResult, int rewardtype, String rewardnum) {

    }

    /**
     * 取消收藏音频资讯
     */
    public void removeCollect(String mid, String artid) {
        // The hook always receives position 0 from this method, on success and on failure.
        OkHttpClientManager.postAsyn("http://api.example:82/v3/mbfavaDel", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {

            @Override
            public void onError(Request request, Exception e) {
                onRemoveCollect(false,0);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                if(judgeResponseCode(response)){
                    onRemoveCollect(true,0);
                }else{
                    onRemoveCollect(false,0);
                }
            }
        }, new OkHttpClientManager.Param("mid", mid), new OkHttpClientManager.Param("model", "yuyin"), new OkHttpClientManager.Param("artid", artid));
    }

    protected void onRemoveCollect(boolean removeResult, int position) {

    }

    /**
     * 查询是否收藏
     */
    public void checkedIsCollected(String mid, String artid) {
        // Unlike the other two, this is a GET with its parameters appended to the URL by
        // putRequestParam.
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/isFava");
        putRequestParam(stringBuilder, "artid", artid);
        putRequestParam(stringBuilder, "model", "yuyin");
        putRequestParam(stringBuilder, "mid", mid);
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<CollectAndCommentNumModel>() {

            @Override
            public void onError(Request request, Exception e) {
                // A failure reports not collected and a comment count of "0", so the hook never
                // gets a null count from this method.
                onCheckedCollect(false,0,"0");
            }

            @Override
            public void onResponse(CollectAndCommentNumModel response) {
                if(judgeResponseCode(response)){
                    onCheckedCollect(true,response.getIs_fava(),response.getCommentnum());
                }else{
                    onCheckedCollect(false,0,"0");
                }
            }
        });
    }

    /**
     * Hook for the collect check; it does nothing unless overridden.
     */
    protected void onCheckedCollect(boolean checkedResult, int is_fava, String commentnum) {

    }
}
