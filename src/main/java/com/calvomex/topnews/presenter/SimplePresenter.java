/*
 * Requests pop-up data for the given ispop value, and the caller's own callback receives errors
 * and results directly, with no view involved.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.ServiceModel;
import com.calvomex.topnews.requestManage.OkHttpClientManager;

public class SimplePresenter extends BaseEventPresenter {
    public void getPopData(String ispop, OkHttpClientManager.ResultCallback<ServiceModel> resultCallback) {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/getpop");
        putRequestParam(stringBuilder, "ispop", ispop);
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), resultCallback);
    }
}
