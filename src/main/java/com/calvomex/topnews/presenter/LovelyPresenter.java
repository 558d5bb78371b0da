/*
 * Loads startup configuration from the appStart endpoint, copies its fields into the
 * OnlineConfiguration singleton and UserConfig, and passes the data to LovelyMvpView. Only one
 * request is in flight at a time, guarded by isRequest and by preventRequest, which removeRequest
 * sets. Each attempt reports its running count to the view. Every outcome other than code 200 with
 * non-null data schedules another attempt one second later through a lazily created Handler, so
 * attempts repeat until one succeeds or removeRequest is called. On success it posts EventBus
 * events, hands the data to the view and then fires a weather push request.
 */
package com.calvomex.topnews.presenter;

import android.os.Handler;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.LovelyMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 开屏页面的数据请求
 */
public class LovelyPresenter extends BaseEventPresenter {


    /**
     * Receives the attempt count before each request and the parsed ad data after a successful
     * one.
     */
    private LovelyMvpView mLovelyMvpView;

    /**
     * Created together with repeatRunnable on the first failure and reused afterwards, so
     * removeCallbacks always targets the same runnable instance.
     */
    private Handler handler;
    private repeatRunnable repeatRunnable;
    //重复的间隔时间
    private long repeatTime = 1000;
    //已经重复了几次
    private int repeatCount = 0;
    //是否阻止继续请求(特殊情形)
    private boolean preventRequest = false;

    public LovelyPresenter(LovelyMvpView lovelyMvpView) {
        mLovelyMvpView = lovelyMvpView;
    }

    /**
     * 初始化时请求广告数据
     */
    @Override
    protected void loadDataFromServer() {
        //请求开屏广告
        getConfighDataFromService();
    }

    /**
     * 开屏广告数据请求
     */
    public void getConfighDataFromService() {
        // preventRequest is never reset once set, so after removeRequest this presenter sends no
        // more requests, and pending retries return here.
        if (isRequest || preventRequest) {
            return;
        }
        isRequest = true;
        //记录开屏广告的重复次数
        repeat(++repeatCount);
        String url = "http://news.example:82/v3/appStart";

        OkHttpClientManager.getAsynFromServer(url, new OkHttpClientManager.ResultCallback<AdverticeModel>() {

            @Override
            public void onError(Request request, Exception e) {
                //请求失败，稍后重复请求
                repeatRequest();
                // The flag is cleared in the same callback that schedules the retry, and the retry
                // runs only after repeatTime, so the guard above does not stop it.
                isRequest = false;
            }

            @Override
            public void onResponse(AdverticeModel response) {
                // Cleared before any branch so that every retry scheduled below can pass the
                // guard.
                isRequest = false;
                // A 101 code clears the stored user and keeps retrying. If mContext is null, a 101
                // instead falls through to the non-200 branch, which also retries.
                if (response.getCode() == 101 && mContext != null) {//身份token出错，直接被踢出账号
                    UserConfig.getConfig().killUserInfo();
                    repeatRequest();
                    return;
                }
                if (response.getCode() == 200) {
                    if (response.getData() == null) {//data异常
                        repeatRequest();
                    } else {
                        //保存在线配置信息
                        OnlineConfiguration.getInstance().setPage_ysxy(response.getData().getPage_ysxy());
                        OnlineConfiguration.getInstance().setPop_return(response.getData().getPop_return());
                        OnlineConfiguration.getInstance().setGywm(response.getData().getGywm());
                        OnlineConfiguration.getInstance().setHyts(response.getData().getHyts());

                        UserConfig.getConfig().setWeixingShare(response.getData().getC());//设置是否微信分享
                        // The mailbox is hidden only when both flags are 0. For example, istask 0
                        // and ismsg 1 gives VISIBLE.
                        UserConfig.getConfig().setMsgShowType(response.getData().getIstask() == 0 && response.getData().getIsmsg() == 0 ? View.GONE : View.VISIBLE);//设置任务中心阅读信箱是否显示
                        UserConfig.getConfig().setAdConfig(response.getData().getIsapp_ad());//设置广告的展示形式
                        OnlineConfiguration.getInstance().setIs_income_type(response.getData().getIs_income_type()); //把数据保存在内存，设置阅读任务在列表插入类型
                        OnlineConfiguration.getInstance().setVideoId(response.getData().getVideo_id());
                        OnlineConfiguration.getInstance().setNomalId(response.getData().getNomal_id());
                        OnlineConfiguration.getInstance().setOnesomallId(response.getData().getOnesmall_id());
                        OnlineConfiguration.getInstance().setThreesomallId(response.getData().getThreesmall_id());
                        OnlineConfiguration.getInstance().setAdhost(response.getData().getAdhost());
                        OnlineConfiguration.getInstance().setAdpid(response.getData().getAdpid());

                        //新的穿山甲广告，4种类型
                        OnlineConfiguration.getInstance().setCb_onesmall_id(MaiYaUtils.getSafeString(response.getData().getCb_onesmall_id(), ""));
                        OnlineConfiguration.getInstance().setCb_threesmall_id(MaiYaUtils.getSafeString(response.getData().getCb_threesmall_id(), ""));
                        OnlineConfiguration.getInstance().setCb_video_id(MaiYaUtils.getSafeString(response.getData().getCb_video_id(), ""));
                        OnlineConfiguration.getInstance().setCb_splash_id(MaiYaUtils.getSafeString(response.getData().getCb_splash_id(), ""));

                        //新的广点通广告，4种类型
                        OnlineConfiguration.getInstance().setGd_onesmall_id(MaiYaUtils.getSafeString(response.getData().getGd_onesmall_id(), ""));
                        OnlineConfiguration.getInstance().setGd_threesmall_id(MaiYaUtils.getSafeString(response.getData().getGd_threesmall_id(), ""));
                        OnlineConfiguration.getInstance().setGd_video_id(MaiYaUtils.getSafeString(response.getData().getGd_video_id(), ""));
                        OnlineConfiguration.getInstance().setGd_splash_id(MaiYaUtils.getSafeString(response.getData().getGd_splash_id(), ""));
                        OnlineConfiguration.getInstance().setGd_pid(MaiYaUtils.getSafeString(response.getData().getGd_pid(), ""));

                        //新的InMobi广告，4种类型
                        OnlineConfiguration.getInstance().setIn_onesmall_id(MaiYaUtils.getSafeString(response.getData().getIn_onesmall_id(), ""));
                        OnlineConfiguration.getInstance().setIn_threesmall_id(MaiYaUtils.getSafeString(response.getData().getIn_threesmall_id(), ""));
                        OnlineConfiguration.getInstance().setIn_video_id(MaiYaUtils.getSafeString(response.getData().getIn_video_id(), ""));
                        OnlineConfiguration.getInstance().setIn_splash_id(MaiYaUtils.getSafeString(response.getData().getIn_splash_id(), ""));
                        OnlineConfiguration.getInstance().setIn_pid(MaiYaUtils.getSafeString(response.getData().getIn_pid(), ""));

                        // Posted once the OnlineConfiguration ad ids are stored, but before the
                        // UserConfig splash fields below are written.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.CONFIG_ISREQUEST));

                        // show_splash falls back to 0, which leads into the own-launcher-image
                        // branch below.
                        UserConfig.getConfig().setShowSplash(MaiYaUtils.getSafeInt(response.getData().getShow_splash(), 0)); //是否允许展示开屏广告
                        UserConfig.getConfig().setIn_pid(MaiYaUtils.getSafeString(response.getData().getIn_pid(), ""));//InMobi id
                        UserConfig.getConfig().setInmobiSplashId(MaiYaUtils.getSafeString(response.getData().getIn_splash_id(), ""));//InMobi广告位
                        UserConfig.getConfig().setGd_pid(MaiYaUtils.getSafeString(response.getData().getGd_pid(), ""));//广点通id
                        UserConfig.getConfig().setGdSplashId(MaiYaUtils.getSafeString(response.getData().getGd_splash_id(), ""));//广点通广告位
                        UserConfig.getConfig().setCbSplashId(MaiYaUtils.getSafeString(response.getData().getCb_splash_id(), ""));//穿山甲广告位
                        UserConfig.getConfig().setSplashseq(MaiYaUtils.getSafeString(response.getData().getSplash_seq(), ""));//开屏广告优先展示顺序

                        // Reads back the value stored just above. Only 0 stores adimage as the
                        // launcher image and posts SHOW_MAIYA_LUNCHER_IMAGE with -1.
                        if (UserConfig.getConfig().getShowSplash() == 0) {
                            //展示自家的开屏图片
                            OnlineConfiguration.getInstance().setMaiya_luncher_image(response.getData().getAdimage());
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SHOW_MAIYA_LUNCHER_IMAGE, -1));
                        }
                        // The view gets the data only after all configuration above has been
                        // stored. The weather call follows, so it always comes after the
                        // configuration is saved.
                        onAdverticementInfo(response.getData());

                        //配置处理完之后再请求天气接口
                        getWeatherData();
                    }
                } else {
                    //请求出错
                    repeatRequest();
                }
            }
        });
    }

    /**
     * 请求天气推送接口
     */
    private void getWeatherData() {
        StringBuilder stringBuilder = new StringBuilder("http://news.example:82/v3/pushWeather");
        // ptype is "1" when MaiYaUtils.openPush(0) returns true, otherwise "0". cid is always sent
        // empty.
        boolean isXiaomi = MaiYaUtils.openPush(0);
        String cid = "";
        String isXiaomiStr = isXiaomi ? "1" : "0";
        putRequestParam(stringBuilder, "cid", cid);
        putRequestParam(stringBuilder, "ptype", isXiaomiStr);
        XLog.i("调用天气接口cid=" + (isXiaomi ? "小米" : "非小米") + cid);
        // A null callback means the weather response is not read here.
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), null);
    }


    /**
     * 请求失败，进行重复请求
     */
    private void repeatRequest() {
        // The Handler is created on the thread that first reaches a failure path.
        if (handler == null) {
            handler = new Handler();
            repeatRunnable = new repeatRunnable();
        }
        // Each failure posts one delayed run, repeatTime (1000 ms) after the failure.
        handler.postDelayed(repeatRunnable, repeatTime);
    }


    class repeatRunnable implements Runnable {

        @Override
        public void run() {
            // Drops any other pending copy of itself before retrying, so several failures cannot
            // stack into several queued retries.
            handler.removeCallbacks(repeatRunnable);
            getConfighDataFromService();
        }
    }

    /**
     * Forwards the attempt number to the view's on10Repeat.
     */
    private void repeat(int repeatC) {
        mLovelyMvpView.on10Repeat(repeatC);
    }

    private void onAdverticementInfo(AdverticeModel.DataBean adimage) {
        mLovelyMvpView.onAdverticementInfo(adimage);
    }

    /**
     * 取消本接口的请求
     */
    public void removeRequest() {
        // A request already in flight still delivers its callback. On success it still stores the
        // configuration. Any retry it schedules later returns at the guard because of this flag.
        preventRequest = true;
        if (handler != null) {
            handler.removeCallbacks(repeatRunnable);
        }
    }
}
