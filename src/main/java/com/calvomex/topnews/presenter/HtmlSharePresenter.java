/*
 * Backs the H5 share screen: it fetches share content and a recall-friend share item from the
 * server, downloads one icon or a set of share images into a public storage folder, and calls a
 * share callback URL. Results are not returned to the caller; each one goes to the
 * HtmlShareMvpView given at construction. The two server fetches share the inherited isRequest
 * flag, so while either is in flight a second call to either one is dropped without any callback.
 * Both download methods get their target folder from judgeAndStorageDir and report failure at once
 * when it is null.
 */
package com.calvomex.topnews.presenter;

import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.calvomex.topnews.model.ImageUri;
import com.calvomex.topnews.model.ShareModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.WebShareNewItem;
import com.calvomex.topnews.mvpview.HtmlShareMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 类描述：  h5分享的Presenter
 */
public class HtmlSharePresenter extends BaseEventPresenter {
    private HtmlShareMvpView mHtmlShareMvpView;

    public HtmlSharePresenter(HtmlShareMvpView htmlShareMvpView) {
        mHtmlShareMvpView = htmlShareMvpView;
    }


    /**
     * 获取h5需要分享的数据
     */
    public void getWebShareInfo(final String shareType, String needCallBack) {
        if (!isRequest) {
            isRequest = true;
            StringBuilder stringBuffer = new StringBuilder("http://news.example:82/Share/invitShare");
            putRequestParam(stringBuffer, "shareType", shareType);
            putRequestParam(stringBuffer, "needCallBack", needCallBack);
            OkHttpClientManager.getAsynFromServer(stringBuffer.toString(), new OkHttpClientManager.ResultCallback<ShareModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    isRequest = false;
                    mHtmlShareMvpView.onWebShareInfo(false, null);

                }

                @Override
                public void onResponse(ShareModel response) {
                    isRequest = false;
                    // judgeResponseCode decides success. Any other outcome reaches the view as
                    // (false, null), and the requested shareType is stamped onto the item only on
                    // success.
                    if (judgeResponseCode(response)) {
                        WebShareNewItem data = response.getData();
                        data.setWebShareType(shareType);
                        mHtmlShareMvpView.onWebShareInfo(true, data);
                    } else {
                        mHtmlShareMvpView.onWebShareInfo(false, null);
                    }


                }
            });

        }
    }

    /**
     * 下载 单个图片  返回的是uri
     *
     * @param dataBean
     * @throws Exception
     */
    public void downloadOneImage(final WebShareNewItem dataBean) throws Exception {
        File dir = judgeAndStorageDir();
        if (dir == null) {
            mHtmlShareMvpView.onDownloadOneImage(false, null, dataBean);
        } else {
            // Downloads the item's icon into the folder. The view gets back the resulting Uri
            // together with the same dataBean, or a null Uri on failure.
            OkHttpClientManager.downloadAsyn(dataBean.getIcon(), dir.toString(), new OkHttpClientManager.ResultCallback<Uri>() {
                @Override
                public void onError(Request request, Exception e) {
                    mHtmlShareMvpView.onDownloadOneImage(false, null, dataBean);
                }


                @Override
                public void onResponse(Uri imageUri) {
                    mHtmlShareMvpView.onDownloadOneImage(true, imageUri, dataBean);

                }
            });
        }


    }

    /**
     * 下载多张图片  返回的是包含uri的数组
     *
     * @param dataBean
     * @throws Exception
     */
    public void downLoadMultiImage(final WebShareNewItem dataBean) throws Exception {
        // This list is shared by every callback of this one call, so Uris are appended in the
        // order responses arrive.
        final ArrayList<Uri> imgUris = new ArrayList<Uri>();
        File dir = judgeAndStorageDir();
        if (dir == null) {
            mHtmlShareMvpView.onDownLoadMultiImage(false, null);
        } else {
            OkHttpClientManager.downloadAsyn(dataBean.getImg(), dir.getPath(), new OkHttpClientManager.ResultCallback<Uri>() {
                @Override
                public void onError(Request request, Exception e) {
                    // An error reports failure with a null item, and Uris already collected are
                    // not passed on.
                    mHtmlShareMvpView.onDownLoadMultiImage(false, null);

                }


                @Override
                public void onResponse(Uri response) {
                    imgUris.add(response);
                    // Completion is detected by counting: the view hears of success only when the
                    // collected Uris match getImg().size(), for example on the third response out
                    // of three images.
                    if (imgUris.size() == dataBean.getImg().size()) {
                        dataBean.setImgUri(orderList(imgUris));      //按文件名中的序号恢复图片顺序
                        mHtmlShareMvpView.onDownLoadMultiImage(true, dataBean);
                    }
                }
            });
        }

    }

    /**
     * Pairs each Uri with the index parsed from its name and sorts the pairs by ImageUri's natural
     * ordering. It returns a new list of Uris in that order and leaves the input list as it was.
     */
    private ArrayList<Uri> orderList(ArrayList<Uri> imgUris) {
        ArrayList<ImageUri> orderImageUris = new ArrayList<ImageUri>();
        ArrayList<Uri> orderUris = new ArrayList<Uri>();
        for (int i = 0; i < imgUris.size(); i++) {
            Uri imgUri = imgUris.get(i);
            orderImageUris.add(new ImageUri(getPosition(imgUri), imgUri));
        }
        Collections.sort(orderImageUris);
        for (ImageUri imageUri : orderImageUris) {
            orderUris.add(imageUri.getImgUri());

        }


        return orderUris;
    }

    // 取扩展名前的最后一个字符作为图片序号
    private int getPosition(Uri imgUri) {
        String thumburl = imgUri.toString();
        // Takes the one character just before the last four, that is, before a dot and a
        // three-letter extension: for "share_2.jpg" the slice is "2". Only one digit is read, so
        // "share_12.jpg" also yields 2, and the string must be at least five characters long.
        String str = thumburl.substring(thumburl.length() - 5, thumburl.length() - 4);
        return MaiYaUtils.getSafeInt(str);

    }

    /***
     * 通过后台，生成带有手机号的分享大图链接地址
     *
     * @param targetMid
     * @param type
     */
    public void getWakeFriendData(final String targetMid, final String type) {
        if (!isRequest) {
            isRequest = true;
            StringBuilder stringBuffer = new StringBuilder("http://news.example:82/v3/invitWakeSon");
            // Only targetMid is sent. The type is never sent to the server and is echoed back to
            // the view with the data, or with null on any failure.
            putRequestParam(stringBuffer, "apprentice", targetMid);
            OkHttpClientManager.getAsynFromServer(stringBuffer.toString(), new OkHttpClientManager.ResultCallback<ShareModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    isRequest = false;
                    mHtmlShareMvpView.onWakeFriendData(null, type);

                }

                @Override
                public void onResponse(ShareModel response) {
                    isRequest = false;
                    if (judgeResponseCode(response)) {
                        mHtmlShareMvpView.onWakeFriendData(response.getData(), type);
                    } else {
                        mHtmlShareMvpView.onWakeFriendData(null, type);
                    }
                }

            });

        }


    }

    @Nullable
    private File judgeAndStorageDir() {
        File dir = null;
        try {
            dir = Environment.getExternalStoragePublicDirectory(File.separator + "maiya");//在SDcard的根目录下创建相应目录的文件夹
            if (!dir.exists()) {// 判断有否这个文件存在
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is null only when getExternalStoragePublicDirectory itself throws. If the
        // existence check or mkdirs throws, the folder that was already assigned is still
        // returned.
        return dir;
    }

    public void share2Success(String mBackUrl) {
        // Requests the given URL as it is. Only code 200 is reported, passing getFen() to the
        // view; errors and other codes produce no callback. It ignores isRequest, so it can run
        // alongside the other requests.
        OkHttpClientManager.getAsynFromServer(mBackUrl, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                if(response.getCode()==200){
                    mHtmlShareMvpView.onShare2Success(response.getFen());
                }

            }
        });

    }
}
