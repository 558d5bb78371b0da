/*
 * Callbacks for the outcome of submitting a channel and of fetching ChannelModel.DataBean
 * information, each with a success flag.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.ChannelModel;

public interface ChannelMvpView extends ImvpView {
    void onSubmitChannel(boolean success);
    void onGetChannelInfo(boolean success, ChannelModel.DataBean dataBean);
}
