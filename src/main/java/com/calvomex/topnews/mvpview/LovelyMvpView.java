/*
 * Callbacks that deliver advertisement data and pass a count to on10Repeat.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.AdverticeModel;

public interface LovelyMvpView {
    void onAdverticementInfo(AdverticeModel.DataBean info);
    void on10Repeat(int count);
}
