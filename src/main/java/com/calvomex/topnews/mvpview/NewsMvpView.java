/*
 * Callbacks for the news home screen: news column rows, an advertisement result with a success
 * flag, and audio column rows. Both column callbacks carry an isNetData flag alongside their row
 * lists.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;

import java.util.List;

public interface NewsMvpView extends ImvpView {
   void onColumnDataOk(boolean isNetData, List<NewsColumnTable1> newsList);
   /*广告弹窗*/
   void onAdvertice(boolean success, AdverticeModel.DataBean dataBean);
   /*音频新闻栏目*/
   void onAudioColumnDataOk(boolean isNetData, List<AudioColumnTable> audioList);
}
