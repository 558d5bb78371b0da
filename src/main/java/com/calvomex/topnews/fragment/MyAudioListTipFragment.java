/*
 * Abstract base for fragments with a tip bar. Subclasses must supply getCatid, and the showTip and
 * hitTip hooks, all empty here, do nothing unless overridden.
 */
package com.calvomex.topnews.fragment;

import com.calvomex.topnews.presenter.BaseEventPresenter;

/**
 *
 * 有提示条的数据类
 */

public abstract class MyAudioListTipFragment <P extends BaseEventPresenter> extends  BaseFragment<P>{
    protected void showTip(String tiptext){
    }

    public abstract int getCatid();

    protected void showTip(final String tipText, final boolean isLastTip){

    }

    private void hitShowTip(boolean canScrollToShowLastTip) {
    }

    private void showLastingTip(){
    }

    private void showNomalTip(){
    }

    protected void hitTip() {

     }

}
