/*
 * Loads paged audio lists for the section chosen by mType (published, collected or commented). The
 * endpoint comes from mType in getRequestStringBuidler, not from which method family is called.
 * Each family has three calls. An initial load resets mPage to 1 and sends no page or pbid. A
 * refresh sends page 1 with the given id and reports page -1 without touching mPage. A load-more
 * sends the current mPage and advances it on success. The inherited isRequest flag is shared by
 * all six calls, so a call made while any request is running is dropped silently.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.fragment.MyAudioListFragment;
import com.calvomex.topnews.model.AudioModel;
import com.calvomex.topnews.mvpview.AudioListMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * 音频列表逻辑
 */
public class MyAudioListPresenter extends BaseEventPresenter {

    /**
     * Gets 1, -1 or the current page with every result, so it can tell initial load, refresh and
     * append apart.
     */
    private AudioListMvpView mNewsListMvpView;
    //当前触发的操作是哪种行为（10000为我发表的，10001为评论的，10002为我收藏的）
    private int mType;
    //请求参数model
    private String mModel;
    //当前界面的数据加载到第几页了
    private int mPage = 1;


    /**
     * type selects the endpoint and model is sent on every request. Neither changes after
     * construction.
     */
    public MyAudioListPresenter(AudioListMvpView newsListMvpView, int type, String model) {
        mNewsListMvpView = newsListMvpView;
        mType = type;
        mModel = model;

    }

    /**
     * 请求第一页的音频数据
     */
    public void getPublicListData() {
        // Returns without calling the view, so the caller gets no callback for a dropped call.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Reset before the request, so a later load-more can only ask for page 2 once this load
        // succeeds.
        mPage = 1;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler(null, null);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        // Any exception thrown by getContent or by this view call is turned into
                        // an empty list for the same page. If the view call itself throws, the
                        // view is therefore called a second time.
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), 1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), 1);
                    }
                    // After a successful first page, mPage becomes 2, so the next load-more asks
                    // for page 2.
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(1);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 刷新操作，请求第一页的数据
     */
    public void getPublicRefreshListData(String id) {
        if (isRequest) {
            return;
        }
        // Unlike the initial load, mPage is left unchanged, so a refresh does not disturb the
        // load-more position.
        isRequest = true;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler("1", id);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(-1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), -1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), -1);
                    }
                } else {
                    mNewsListMvpView.onNewsListDataFail(-1);
                }
                isRequest = false;
            }
        });
    }


    /**
     * 加载操作，跟着当前列表的页数去加载
     *
     * @param id 请求参数pbid
     */
    public void getPublicLoadingListData(String id) {
        if (isRequest) {
            return;
        }
        isRequest = true;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler(String.valueOf(mPage), id);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(mPage);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        // mPage is read when the callback runs. Because the guard blocks every
                        // other list call meanwhile, it still equals the page that was sent.
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), mPage);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), mPage);
                    }
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(mPage);
                }
                isRequest = false;
            }
        });
    }


    /**
     * 收藏信息页面
     */
    public void getCollectListData() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Same flow as getPublicListData. The list that comes back depends on mType, not on this
        // method's name.
        mPage = 1;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler(null, null);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), 1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), 1);
                    }
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(1);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 刷新操作，请求第一页的数据
     */
    public void getCollectRefreshListData(String id) {
        if (isRequest) {
            return;
        }
        isRequest = true;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler("1", id);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(-1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), -1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), -1);
                    }
                } else {
                    mNewsListMvpView.onNewsListDataFail(-1);
                }
                isRequest = false;
            }
        });
    }


    /**
     * 加载操作，跟着当前列表的页数去加载
     *
     * @param id 请求参数pbid
     */
    public void getCollectLoadingListData(String id) {
        if (isRequest) {
            return;
        }
        isRequest = true;

        //获取链接
        StringBuilder requestStringBuidler = getRequestStringBuidler(String.valueOf(mPage), id);

        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(mPage);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), mPage);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), mPage);
                    }
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(mPage);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 组装音频链接
     */
    private StringBuilder getRequestStringBuidler(String page, String id) {
        StringBuilder stringBuilder = null;
        // The three constants choose the three endpoints.
        if (mType == MyAudioListFragment.TPYE_PUBLIC) {//我发表的
            stringBuilder = new StringBuilder("http://news.example:82/v3/YuyinSend");
        } else if (mType == MyAudioListFragment.TYPE_COLLECT) {//我收藏的
            stringBuilder = new StringBuilder("http://news.example:82/v3/YuyinFava");
        } else if (mType == MyAudioListFragment.TPYE_COMMENT) {//评论的
            stringBuilder = new StringBuilder("http://news.example:82/v3/YuyinComment");
        }

        //用户id
        putRequestParam(stringBuilder, "mid", UserConfig.getConfig().getUserInfo().getMid());
        //请求参数model
        putRequestParam(stringBuilder, "model", mModel);
        //展示的页数
        putRequestParam(stringBuilder, "page", page);
        //请求参数pbid
        putRequestParam(stringBuilder, "pbid", id);

        return stringBuilder;
    }


}
