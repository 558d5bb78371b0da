/*
 * Settings callbacks: the same progress, success Uri and failure trio as CheckedUpdateMvpView,
 * plus an update check result with data and a flag.
 */
package com.calvomex.topnews.mvpview;

import android.net.Uri;

import com.calvomex.topnews.model.UpdateModel;

public interface SettingMvpView {
   void onProgress(int progress);

   void onDownloadOk(Uri uri);

   void onDownloadFail();

   //检查更新
   void onCheckedUpdate(boolean success, UpdateModel.DataBean dataBean, boolean flag);
}
