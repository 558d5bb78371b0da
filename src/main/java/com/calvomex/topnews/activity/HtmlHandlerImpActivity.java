package com.calvomex.topnews.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvomex.topnews.manage.MsgManage;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.mvpview.HtmlHandlerImpMvpView;
import com.calvomex.topnews.utils.DLUtil;

import java.io.File;

/**
 * Web page screen that carries out the page's requests: opening an article in the reader, saving a
 * QR code picture and reporting the outcome of what the page submitted.
 */
public abstract class HtmlHandlerImpActivity extends HtmlActivity implements HtmlHandlerImpMvpView {

    /**
     * What the page is opened for; subclasses set it from their intent (0 when none is given).
     */
    protected int mOpenType;

    /**
     * Page script openNewsWin(id, model): the reader fetches the article by id, as from the reading
     * history (open type 1) or as a related one.
     */
    @Override
    protected void getNewsInfo(String artid, String model) {
        MsgManage.getInstance().jump2SimpleNews(this, artid, model, null, mOpenType == 1 ? "2" : "0");
    }

    /**
     * Page script dingWeiXin(url): downloads the picture into the app's picture folder off the UI
     * thread, then reports through onSaveQRcodel.
     */
    @Override
    protected void saveQRcode(final String url) {
        if (TextUtils.isEmpty(url)) {
            onSaveQRcodel(1, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(PATH);
                final File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpeg");
                final boolean saved = (dir.isDirectory() || dir.mkdirs())
                        && DLUtil.getInstance().dlImgByUrl(url, file);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            onSaveQRcodel(saved ? 0 : 1, saved ? Uri.fromFile(file) : null);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * errno 0: saved at uri, which the gallery is told about; anything else failed.
     */
    @Override
    public void onSaveQRcodel(int errno, Uri uri) {
        if (errno == 0 && uri != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            call2UserWithImage(0, "二维码已保存到相册");
        } else {
            call2UserWithImage(2, "二维码保存失败");
        }
    }

    @Override
    public void onCommentDetial(boolean feedSuccess, CommentBean faHead, String feedMsg) {
        tellResult(feedSuccess, feedMsg, feedSuccess ? "反馈成功" : "反馈失败");
    }

    @Override
    public void onSubmitCtInfo(boolean isSuccessInfo, String msgInfo) {
        tellResult(isSuccessInfo, msgInfo, isSuccessInfo ? "提交成功" : "提交失败");
    }

    private void tellResult(boolean success, String msg, String defaultMsg) {
        call2UserWithImage(success ? 0 : 2, TextUtils.isEmpty(msg) ? defaultMsg : msg);
    }
}
