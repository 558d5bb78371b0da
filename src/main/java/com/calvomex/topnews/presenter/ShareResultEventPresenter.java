/*
 * Stores a ShareResultEventMvpView and adds no behaviour of its own to BaseEventPresenter.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.mvpview.ShareResultEventMvpView;

public class ShareResultEventPresenter extends BaseEventPresenter {

    private ShareResultEventMvpView mShareResultEventMvpView;

    public ShareResultEventPresenter(ShareResultEventMvpView shareResultEventMvpView) {
        mShareResultEventMvpView = shareResultEventMvpView;
    }
}
