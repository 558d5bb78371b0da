/*
 * One callback delivers the topic strings as a List.
 */
package com.calvomex.topnews.mvpview;

import java.util.List;

/**
 * desc   :请求搜索词
 */
public interface TopicsMvpView {
   void onTopics(List<String> tList);
}
