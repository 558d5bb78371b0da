/*
 * One callback delivers the image list as a plain String array.
 */
package com.calvomex.topnews.mvpview;

public interface PhotoViewMvpView {
   void onGetImageList(String[] picList);
}
