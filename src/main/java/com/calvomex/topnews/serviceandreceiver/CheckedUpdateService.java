package com.calvomex.topnews.serviceandreceiver;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.calvomex.topnews.mvpview.CheckedUpdateMvpView;
import com.calvomex.topnews.mvpview.SettingMvpView;
import com.calvomex.topnews.presenter.UpdateServicePresenter;

import java.io.File;

/**
 * Downloads the APK named by the binding intent's "url" through UpdateServicePresenter, passes
 * the progress on to the bound screen, and installs the file when asked.
 */
public class CheckedUpdateService extends Service implements CheckedUpdateMvpView {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private UpdateServicePresenter mPresenter;
    private SettingMvpView mListener;
    private Uri mApkUri;
    private boolean mFailed;

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new UpdateServicePresenter(this);
        // attach makes the download folder.
        mPresenter.attach(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url) || UpdateServicePresenter.updateDir == null) {
            mFailed = true;
        } else {
            mPresenter.downLoadNewVersion(url);
        }
        return new ConnectionBind();
    }

    @Override
    public void onProgress(int progress) {
        if (mListener != null) mListener.onProgress(progress);
    }

    @Override
    public void onDownloadOk(Uri uri) {
        mApkUri = uri;
        if (mListener != null) mListener.onDownloadOk(uri);
    }

    @Override
    public void onDownloadFail() {
        mFailed = true;
        if (mListener != null) mListener.onDownloadFail();
    }

    /** Opens the package installer on the downloaded file. */
    private void install() {
        if (mApkUri == null) {
            return;
        }
        Uri uri = mApkUri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "file".equals(uri.getScheme())) {
            // Other apps may not be handed file:// URIs: share it through the app's FileProvider.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".updateprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, APK_TYPE);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        mListener = null;
        super.onDestroy();
    }

    public class ConnectionBind extends Binder {

        /** The screen that shows the progress; told at once of a download already over. */
        public void setonUpdateListener(SettingMvpView listener) {
            mListener = listener;
            if (mApkUri != null) {
                listener.onDownloadOk(mApkUri);
            } else if (mFailed) {
                listener.onDownloadFail();
            }
        }

        public void installApk() {
            install();
        }
    }
}
