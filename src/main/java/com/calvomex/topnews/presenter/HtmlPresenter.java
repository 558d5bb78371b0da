/*
 * Holds an HtmlMvpView but adds no requests of its own; all behavior comes from
 * BaseEventPresenter.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.mvpview.HtmlMvpView;

public class HtmlPresenter extends BaseEventPresenter {

    private HtmlMvpView mHtmlMvpView;

    public HtmlPresenter(HtmlMvpView htmlMvpView) {
        this.mHtmlMvpView = htmlMvpView;
    }

}
