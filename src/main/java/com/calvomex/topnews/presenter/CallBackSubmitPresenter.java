/*
 * Submits one feedback entry with an optional picture. The bitmap, when present, is compressed to
 * JPEG bytes, and the request is sent as a stream upload along with the mid and content fields.
 * The view receives a success flag and a message, which is either fixed text or the server's msg.
 */
package com.calvomex.topnews.presenter;

import android.graphics.Bitmap;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.mvpview.CallBackSubmitMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CallBackSubmitPresenter extends BaseEventPresenter {

    private CallBackSubmitMvpView mCallBackSubmitMvpView;

    public CallBackSubmitPresenter(CallBackSubmitMvpView callBackSubmitMvpView) {
        this.mCallBackSubmitMvpView = callBackSubmitMvpView;
    }


    public void submitOpinion(String mid, String content, Bitmap bitmap, String imageName) {

        byte[] bytes = null;
        // A null bitmap leaves bytes null, and that null is passed on unchanged as the upload
        // content.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 50 on the 0–100 JPEG scale trades image detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            bytes = baos.toByteArray();
        }

        String url = "http://api.feedapp.example:82/v3/feedBack";

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("mid", mid);
        stringMap.put("content", content);

        try {
            // After the callback come the image bytes, imageName, the "userpic" key and the text
            // fields.
            OkHttpClientManager.postStreamAsyn(url, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mCallBackSubmitMvpView.onSubmitOpinion(false, "提交失败");
                }

                @Override
                public void onResponse(SimpleResponseModel response) {
                    if (judgeResponseCode(response)) {
                        mCallBackSubmitMvpView.onSubmitOpinion(true, "提交成功");
                    } else {
                        mCallBackSubmitMvpView.onSubmitOpinion(false, response.getMsg());
                    }
                }

            }, bytes, imageName, "userpic", stringMap);
        } catch (IOException e) {
            // Building the stream request can throw IOException before anything is sent; this is
            // reported with the same failure text that a network error uses.
            mCallBackSubmitMvpView.onSubmitOpinion(false, "提交失败");
        }

    }
}
