/*
 * Shows one native advertisement inside an audio list row, trying ad sources in the order given by
 * the bean's adv_seq string. binderData resets the row, turns that string into the hosts queue of
 * known source tokens, and passes the first token to loadad. Each failure callback pops the next
 * token and calls loadad again, so the sources form a fallback chain. The hosts list and the
 * mBindId counter are shared between binderData and the asynchronous SDK callbacks, and each
 * request captures the counter so that results arriving after the row is rebound are dropped. A
 * successful load puts the ad view into ad_container and sends a statistic, and a click sends
 * another.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.seldarix.account.R;
import com.calvomex.topnews.manage.TencentMsspManage;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.presenter.AdvStaticPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.widget.HiddenAnimUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class OneAdvertisementViewAudioHolder extends NomalAudioViewHolder {

    /**
     * The read flag has no effect on this row.
     */
    @Override
    public void setItemReaded(boolean read) {

    }

    @BindView(R.id.ad_root)
    LinearLayout ad_root;

    @BindView(R.id.ad_tip)
    TextView ad_tip;

    @BindView(R.id.ad_container)
    PercentRelativeLayout ad_container;

    /**
     * Used to build the SDK objects, read display metrics and send statistics.
     */
    private final Context mContext;

    public OneAdvertisementViewAudioHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_oneadvertise_layout, parent, false));
        mContext = context;
    }

    /**
     * Source tokens still to try for the current bind: binderData refills it, and the failure
     * callbacks in loadad take from the front.
     */
    List<String> hosts = new ArrayList<>();
    private String tmp;
    /**
     * Bind generation counter, raised on each binderData; loadad copies it so callbacks can tell
     * whether they belong to the latest bind.
     */
    private int mBindId;

    @Override
    public void binderData(AudioBean dataBean) {
        Log.e("yys", "yys OneAdvertisementViewHolder " + System.currentTimeMillis());
        // A recycled holder may still show the previous item's ad, so the container is emptied and
        // the tip hidden before any new request.
        if (ad_container.getChildCount() > 0) ad_container.removeAllViews();
        ad_tip.setVisibility(View.GONE);
        ad_root.setVisibility(View.VISIBLE);
        ad_container.setVisibility(View.VISIBLE);

        // Tokens left from an earlier bind must not carry over into this bind's fallback chain.
        if (hosts != null) hosts.clear();
        // Raising the generation voids callbacks from older requests: if bind A left mBindId at 1
        // and bind B makes it 2, A's late callback sees 1 != 2 and returns.
        mBindId++;
        tmp = dataBean.getAdv_seq();
        String[] tmps = tmp.split("/");

        // Only in, gd and cb are kept, in their original order; empty pieces and other tokens are
        // dropped, so "gd//xx/in" becomes [gd, in].
        for (String h : tmps) {
            if (!TextUtils.isEmpty(h) && (h.equals("in") || h.equals("gd") || h.equals("cb"))) {
                hosts.add(h);
            }
        }

        // The first token is removed before loading so that a failure callback takes the next one;
        // with no valid tokens nothing is requested and the row stays empty.
        if (hosts.size() >= 1) {
            String host = hosts.get(0);
            hosts.remove(0);
            loadad(host);
        }
    }

    /**
     * 加载广告
     */
    private void loadad(String host) {
        // Generation at request time; each callback below compares it with mBindId before it
        // touches views or hosts.
        final int bindId = mBindId;
        if (!TextUtils.isEmpty(host) && host.equals("gd")) {
            // App and placement ids are read from the OnlineConfiguration singleton on every call.
            String gdApp_id = OnlineConfiguration.getInstance().getGd_pid();
            String gdPos_id = OnlineConfiguration.getInstance().getGd_onesmall_id();
            NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext,
                    new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), // 广告大小
                    gdApp_id,
                    gdPos_id, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // On no fill the next queued token is tried; once the queue is empty the chain
                    // ends and no ad is shown.
                    if (bindId != mBindId) return;
                    if (hosts.size() >= 1) {
                        String host = hosts.get(0);
                        hosts.remove(0);
                        loadad(host);
                    }
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    if (bindId != mBindId) return;
                    // loadAD(1) below asks for a single ad, so only the first element is used.
                    NativeExpressADView nativeExpressADView = list.get(0);
                    nativeExpressADView.render();
                    // Cleared again just before adding, so the container ends up holding only this
                    // ad view.
                    if (ad_container.getChildCount() > 0) ad_container.removeAllViews();
                    TencentMsspManage.getInstance(mContext).addNativeExpressADView(nativeExpressADView);
                    ad_container.addView(nativeExpressADView);
                    HiddenAnimUtils.newInstance(mContext, ad_container, 50).toggle();
                    AdvStaticPresenter advPresenter = new AdvStaticPresenter();
                    // Sends the shared statistic code with "1" after a load; the click handler
                    // sends the same code with "2".
                    advPresenter.sendAdStatic(mContext, "B111801100002", "1");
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
                    AdvStaticPresenter advPresenter = new AdvStaticPresenter();
                    advPresenter.sendAdStatic(mContext, "B111801100002", "2");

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
                    .setAutoPlayPolicy(0) //WIFI环境下可以自动播放视频
                    .setAutoPlayMuted(true) //自动播放时为静音
                    .build());
            // The request is asynchronous; results arrive through the listener above.
            nativeExpressAD.loadAD(1);//加载广告
        } else if (!TextUtils.isEmpty(host) && host.equals("cb")) {

        } else if (!TextUtils.isEmpty(host) && host.equals("in")) {
            InMobiNative.NativeAdListener mNativeAdListener = new InMobiNative.NativeAdListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
                    // Results for an older bind are ignored.
                    if (bindId != mBindId) return;
                    // 广告获取成功，展示广告
                    IyLog.i("onAdLoadSucceeded : " + inMobiNative.toString());
                    Resources rm = mContext.getResources();
                    DisplayMetrics dm = rm.getDisplayMetrics();
                    float density = dm.density;
                    int width = dm.widthPixels;
                    int heightPixels = dm.heightPixels;
                    //获取屏幕宽度 像素pix
                    View v = inMobiNative.getPrimaryViewOfWidth(mContext, ad_container, ad_container, width);
                    if (ad_container.getChildCount() > 0) ad_container.removeAllViews();
                    ad_container.addView(v);
                    // Only this path makes the ad_tip label visible.
                    ad_tip.setVisibility(View.VISIBLE);
                    HiddenAnimUtils.newInstance(mContext, ad_container, 50).toggle();
                    AdvStaticPresenter advPresenter = new AdvStaticPresenter();
                    advPresenter.sendAdStatic(mContext, "B111801100002", "1");

                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    if (bindId != mBindId) return;
                    // 广告获取失败，不展示广告
                    IyLog.i("onAdLoadFailed : " + inMobiNative.toString());
                    IyLog.i("inMobiAdRequestStatus message : " + inMobiAdRequestStatus.getMessage());
                    IyLog.i("inMobiAdRequestStatus status code : " + inMobiAdRequestStatus.getStatusCode());
                    // Same fallback as onNoAD: try the next queued token, or stop when none
                    // remain.
                    if (hosts.size() >= 1) {
                        String host = hosts.get(0);
                        hosts.remove(0);
                        loadad(host);
                    }
                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdClicked(@NonNull InMobiNative inMobiNative) {
                    AdvStaticPresenter advPresenter = new AdvStaticPresenter();
                    advPresenter.sendAdStatic(mContext, "B111801100002", "2");
                    //广告点击调用接口，广告点击统计
                }

                @Override
                public void onMediaPlaybackComplete(@NonNull InMobiNative inMobiNative) {
                    //视频完成播放
                }

                @Override
                public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

                }
            };
            // The placement id arrives as text and must be a decimal number, because
            // Long.parseLong throws NumberFormatException otherwise.
            String sspid = OnlineConfiguration.getInstance().getIn_onesmall_id();
            IyLog.i("sspid : " + sspid);
            InMobiNative nativeAd = new InMobiNative(mContext, Long.parseLong(sspid), mNativeAdListener);
            nativeAd.setDownloaderEnabled(true);
            nativeAd.load(); //Calling this will initiate the request for an Ad.

        }
    }


}
