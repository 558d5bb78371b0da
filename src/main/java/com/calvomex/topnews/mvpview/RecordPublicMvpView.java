/*
 * Publish callbacks: success with a message, or failure without details.
 */
package com.calvomex.topnews.mvpview;

public interface RecordPublicMvpView extends ImvpView {
    void onPublicDataOk(String msg);
    void onPublicDataFail();
}
