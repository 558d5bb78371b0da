/*
 * Base for list fragments: the tip hooks have empty bodies that subclasses may override, and each
 * subclass must report its category id through getCatid.
 */
package com.calvomex.topnews.fragment;

import com.calvomex.topnews.presenter.BaseEventPresenter;

/**
 * 处理列表页
 */
public abstract class MyAudioReplyListTipFragment<P extends BaseEventPresenter> extends BaseFragment<P> {

    protected void hitTip() {
    }

    protected void showTip(String tip) {
    }

    protected void showTip(String tip, boolean isLasting) {
    }

    private void hitShowTip(final boolean isLasting) {
    }

    private void showLastingTip() {
    }

    private void showNomalTip() {
    }

    public abstract int getCatid();

}
