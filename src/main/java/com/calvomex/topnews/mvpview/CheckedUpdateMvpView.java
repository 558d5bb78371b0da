/*
 * Download callbacks: an integer progress value, a Uri on success, or a failure with no details.
 */
package com.calvomex.topnews.mvpview;

import android.net.Uri;

public interface CheckedUpdateMvpView {
   void onProgress(int progress);
   void onDownloadOk(Uri uri);
   void onDownloadFail();
}
