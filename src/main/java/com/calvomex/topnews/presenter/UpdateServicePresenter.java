/*
 * Prepares a download location and downloads a new app version for a CheckedUpdateMvpView.
 * loadDataFromServer calls createFile, which sets the static updateDir and updateFile when
 * external storage is mounted. downLoadNewVersion then downloads into updateDir, so it relies on
 * createFile having run with storage mounted. Progress goes to the view, and onDownloadOk fires
 * once both 100 percent progress and a non-null file uri have arrived.
 */
package com.calvomex.topnews.presenter;

import android.net.Uri;
import android.os.Environment;

import com.calvomex.topnews.mvpview.CheckedUpdateMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;

public class UpdateServicePresenter extends BaseEventPresenter {

    public static final String KonkaApplication = "maiya";

    /**
     * These are shared by every instance and set only by createFile, and they stay null when
     * storage is not mounted.
     */
    public static File updateDir = null;
    public static File updateFile = null;

    private CheckedUpdateMvpView mCheckedUpdateMvpView;

    public UpdateServicePresenter(CheckedUpdateMvpView checkedUpdateMvpView) {
        mCheckedUpdateMvpView = checkedUpdateMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        super.loadDataFromServer();

        // 创建文件保存目录
        createFile(KonkaApplication);
    }

    public static void createFile(String app_name) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            updateDir = new File(Environment.getExternalStorageDirectory() + File.separator + KonkaApplication);
            // The apk is named after app_name inside the directory named by KonkaApplication, so
            // "maiya" gives maiya/maiya.apk under external storage.
            updateFile = new File(updateDir + File.separator + app_name + ".apk");

            if (!updateDir.exists()) {
                updateDir.mkdirs();
            }
            if (!updateFile.exists()) {
                try {
                    updateFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void downLoadNewVersion(String downLoadUrl) {
        // A second call while a download runs does nothing.
        if (!isRequest) {
            isRequest = true;

            OkHttpClientManager.downloadAsyn(downLoadUrl, updateDir.getPath(), new OkHttpClientManager.ResultCallback<Uri>() {
                private boolean downLoaded = false;
                private Uri uri = null;

                @Override
                public void onError(Request request, Exception e) {
                    isRequest = false;
                    mCheckedUpdateMvpView.onDownloadFail();
                }

                @Override
                public void onResponse(Uri response) {
                    // A null uri clears the busy flag without telling the view.
                    if (response != null) {
                        uri = response;
                        checkedFinish();
                    }
                    isRequest = false;
                }

                @Override
                public void onDownLoadProgress(int progress) {
                    mCheckedUpdateMvpView.onProgress(progress);
                    if (progress == 100) {
                        downLoaded = true;
                        checkedFinish();
                    }
                }

                // Both callbacks call this, and it reports success only once progress 100 and the
                // uri are both in, whichever arrives last.
                private void checkedFinish() {
                    if (uri != null && downLoaded) {
                        mCheckedUpdateMvpView.onDownloadOk(uri);
                    }
                }
            });
        }
    }
}
