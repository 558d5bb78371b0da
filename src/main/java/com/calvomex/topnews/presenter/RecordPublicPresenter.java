/*
 * Uploads a recorded audio post with its pictures and reports the result to a RecordPublicMvpView.
 * sendAudioPublicRecord turns the AudioContentBean and the display flags into string fields, and
 * the picture paths into files. It then posts them with the recording through OkHttpClientManager.
 * Failures call onPublicDataFail, and success passes the returned fen to onPublicDataOk.
 * getPicCompass separately has BitmapCompass save a picture, and the outcome goes to the given
 * listener.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.AudioContentBean;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.mvpview.RecordPublicMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.AudioRecoderUtils;
import com.calvomex.topnews.utils.BitmapCompass;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordPublicPresenter extends BaseEventPresenter {

    private RecordPublicMvpView mRecordPublicMvpView;

    private int mPage = 1;

    public RecordPublicPresenter(RecordPublicMvpView recordPublicMvpView) {
        mRecordPublicMvpView = recordPublicMvpView;
    }

    public void sendAudioPublicRecord(AudioContentBean bean, int nonick, int noprov, int yychid, List<String> picUrls) {
        HashMap<String, String> stringMap = new HashMap<String, String>();

        stringMap.put("mid", UserConfig.getConfig().getUserInfo().getMid());
        stringMap.put("nonick", "" + nonick);
        stringMap.put("noprov", "" + noprov);
        // -1000 means no channel was chosen and is sent as an empty yychid field, while any other
        // value such as 7 is sent as "7".
        if (yychid == -1000) {
            stringMap.put("yychid", "");
        } else {
            stringMap.put("yychid", "" + yychid);
        }

        stringMap.put("title", bean.getTitle());
        // Integer division drops the remainder, so a length of 65400 is sent as "65".
        stringMap.put("lenth", "" + bean.getLenth() / 1000);
        // Spaces are stripped from the list's text, so "[1, 2, 3]" is sent as "[1,2,3]".
        stringMap.put("volumn", bean.getVolumnlist().toString().replace(" ",""));
        stringMap.put("yy_url", "" + bean.getYy_url());

        String file = "myrecord.aac";//录音文件
        String objectName = "myrecord";
        String[] fileKeys = new String[]{"recordimage1.jpeg", "recordimage2.jpeg", "recordimage3.jpeg"};//图片文件数组

        // The file field carries this fixed name, while the uploaded bytes come from the
        // AudioRecoderUtils path passed below.
        stringMap.put("file", file);

        List<File> picFiles = new ArrayList<>();
        // A null or empty list leaves picFiles empty.
        if (picUrls != null && picUrls.size() > 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                File f = new File(picUrls.get(i));
                // Index i always equals the current size, so this appends and keeps the input
                // order.
                picFiles.add(i, f);
            }
        }

        try {
            OkHttpClientManager.postAsynWithFiles("http://api.example:82/v3/yuyinAdd", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mRecordPublicMvpView.onPublicDataFail();
                }

                @Override
                public void onResponse(SimpleResponseModel response) {
                    // Success needs both the judgeResponseCode check and a code of 200.
                    if (judgeResponseCode(response) && response.getCode() == 200) {
                        response.setFen(response.getFen());
                        mRecordPublicMvpView.onPublicDataOk(response.getFen());
                    } else {
                        mRecordPublicMvpView.onPublicDataFail();
                    }
                }
            }, new File(AudioRecoderUtils.getAudioFileName(1, "recoder.aac")), objectName, picFiles, fileKeys, stringMap);
        } catch (IOException e) {
            // A local IOException is reported the same way as a network error.
            mRecordPublicMvpView.onPublicDataFail();
        }
    }

    /**
     *文件处理
     */
    public synchronized void getPicCompass(final String filepath, final BitmapCompass.OnSaveSuccessListener ssl) {
        // The current time in milliseconds becomes the saved file's name.
        String newFileName = "" + System.currentTimeMillis();
        BitmapCompass.saveBitmap(filepath, newFileName, ssl);
    }

}
