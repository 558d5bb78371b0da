/*
 * Keeps a process-wide cache of feed ad views from the Tencent ad SDK and hands them out one at a
 * time. getInstance builds the single instance and stores the first context in a static field,
 * which every later ad request and click report uses. getNativeExpressADView starts a new load
 * whenever three or fewer views are cached, then pops the head of that cache. Loaded views reach
 * the cache only through the listener's onADLoaded. A second list, nativeExpressADViewList, is
 * filled and cleared by callers and is separate from the cache.
 */
package com.calvomex.topnews.manage;

import android.content.Context;

import com.calvomex.topnews.presenter.AdvStaticPresenter;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广告管理类
 */

public class TencentMsspManage {

    private static TencentMsspManage instance;
    private static Context mContext;
    private TencentMsspManage() {
    }
    /**
     * Only the context passed on the first call is stored. Arguments on later calls are ignored,
     * and the existing instance is returned.
     */
    public static TencentMsspManage getInstance(Context context) {
        if (instance == null) {
            //互斥锁
            synchronized (TencentMsspManage.class) {
                if (instance == null) {
                    instance = new TencentMsspManage();
                    mContext = context;
                }
            }
        }
        return instance;
    }

    /**
     * Cache of loaded views waiting to be handed out. It grows in onADLoaded and shrinks by one on
     * each getNativeExpressADView call that finds it non-empty.
     */
    private List<NativeExpressADView> oneADViewList = new ArrayList<>();

    /**
     * Caller-managed list, touched only by its accessors, addNativeExpressADView and clean.
     * getNativeExpressADView never reads it.
     */
    private List<NativeExpressADView> nativeExpressADViewList = new ArrayList<>();

    // 获得信息流广告视图
    public NativeExpressADView getNativeExpressADView() {
        NativeExpressADView adview = null;
        // Refill rule: with 3 views cached a new request still starts, but with 4 it does not, so
        // loading begins before the cache runs dry. Each call at or below the threshold starts its
        // own request.
        if (oneADViewList.size() <= 3) {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    OnlineConfiguration.getInstance().getAdpid(), OnlineConfiguration.getInstance().getOnesomallId(), new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                }
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    oneADViewList.addAll(list);
                }
                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    AdvStaticPresenter advStaticPresenter = new AdvStaticPresenter();
                    // Each click is reported through AdvStaticPresenter with the stored context
                    // and fixed arguments.
                    advStaticPresenter.sendAdStatic(mContext, "A111801100002", "2");
                }
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                }
                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                }
            });
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0) // WIFI环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            // Asks for 10 ads. The views come back through onADLoaded, not through this call's
            // return.
            nativeExpressAD.loadAD(10);
        }
        // The view handed out comes from whatever earlier loads left in the cache, so an empty
        // cache gives null.
        if (oneADViewList.size() >= 1) {
            adview = oneADViewList.get(0);
            oneADViewList.remove(0);
        }
        return adview;
    }


    public List<NativeExpressADView> getNativeExpressADViewList() {
        return nativeExpressADViewList;
    }

    public void setNativeExpressADViewList(List<NativeExpressADView> nativeExpressADViewList) {
        this.nativeExpressADViewList = nativeExpressADViewList;
    }

    public void addNativeExpressADView(NativeExpressADView view) {
        this.nativeExpressADViewList.add(view);
    }

    public void clean() {
        nativeExpressADViewList.clear();
    }


}
