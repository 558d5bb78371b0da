/*
 * Builds the profile-edit request from the view's input, sends it as a multipart POST and reports
 * the outcome to CompleteInfoMvpView. On an accepted answer it first stores the returned member in
 * UserConfig and posts REFRESH_USERINFO over EventBus, and only then calls onSaveOk. A failed
 * call, a rejected answer or an IOException each end in onSaveFail.
 */
package com.calvomex.topnews.presenter;

import android.graphics.Bitmap;

import com.calvomex.topnews.model.MemberInfoModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.CompleteInfoMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料: sends the profile (nickname, birthday as seconds, and a new picture if one was
 * chosen) and keeps the member the server answers with.
 */
public class CompleteInfoPresenter extends BaseEventPresenter {

    /**
     * The only receiver of results; OkHttpClientManager posts its callbacks through a main-looper
     * Handler, so these calls run on the main thread.
     */
    private final CompleteInfoMvpView mCompleteInfoMvpView;

    public CompleteInfoPresenter(CompleteInfoMvpView completeInfoMvpView) {
        mCompleteInfoMvpView = completeInfoMvpView;
    }

    /** bitmap may be null (the picture stays); it goes as JPEG under "userpic", named fileName.jpeg. */
    public void uploadBitMap(Bitmap bitmap, String fileName, String mid, String nickname, String age) {
        // Stays null without a bitmap, and postStreamAsyn then adds no file part, so the request
        // carries only the text fields.
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 80 of 100; the whole JPEG is held in memory before it is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            bytes = baos.toByteArray();
        }
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("nickname", nickname);
        // The age goes under the key old; a null value for any of these three fields is left out
        // of the multipart body rather than sent empty.
        params.put("old", age);
        try {
            OkHttpClientManager.postStreamAsyn("http://news.example:82/v3/editInfo", new OkHttpClientManager.ResultCallback<MemberInfoModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mCompleteInfoMvpView.onSaveFail();
                }

                @Override
                public void onResponse(MemberInfoModel response) {
                    if (judgeResponseCode(response)) {
                        // Stored before the event is posted, so listeners that read UserConfig on
                        // REFRESH_USERINFO see the new data.
                        UserConfig.getConfig().saveUserInfo(response.getData());
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.REFRESH_USERINFO));
                        mCompleteInfoMvpView.onSaveOk();
                    } else {
                        mCompleteInfoMvpView.onSaveFail();
                    }
                }
            }, bytes, fileName + ".jpeg", "userpic", params);
        } catch (IOException e) {
            mCompleteInfoMvpView.onSaveFail();
        }
    }
}
