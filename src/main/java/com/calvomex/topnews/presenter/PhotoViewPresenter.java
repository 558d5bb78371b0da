/*
 * Keeps a PhotoViewMvpView on top of the shared event presenter, adding no requests or callbacks.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.mvpview.PhotoViewMvpView;

public class PhotoViewPresenter extends BaseEventPresenter {
    private PhotoViewMvpView mPhotoViewMvpView;

    public PhotoViewPresenter(PhotoViewMvpView photoViewMvpView) {
        mPhotoViewMvpView = photoViewMvpView;
    }
}
