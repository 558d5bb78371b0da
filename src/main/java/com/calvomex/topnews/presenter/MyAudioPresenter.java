/*
 * Reports the audio column as ready at once, without a network request, by calling
 * onAudioColumnDataOk(true, null), whether it is reached from loadDataFromServer or called
 * directly.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.mvpview.NewsMvpView;

/**
 * 音频频道的Presenter
 */
public class MyAudioPresenter extends BaseEventPresenter {

    private NewsMvpView mNewsMvpView;

    public MyAudioPresenter(NewsMvpView newsMvpView) {
        mNewsMvpView = newsMvpView;
    }


    @Override
    protected void loadDataFromServer() {
        getNewsColumnData();
    }


    /**
     * 直接返回固定的音频栏目结果
     */
    public void getNewsColumnData() {
        mNewsMvpView.onAudioColumnDataOk(true, null);
    }

}
