/*
 * Decides when a news or video page earns income and sends one income request through
 * WebviewPresenter. For news pages, web view scroll events record how far the reader has gone. The
 * page callbacks overScrollFull and isExhibit supply the required expand height and the full
 * document height. Once both are known and enough of the page has been seen, a countdown sized
 * from the page length starts. Income is requested when that countdown has ended and the reader is
 * near the bottom; for other pages, dealVideoCharging schedules the request 20 seconds later
 * instead. Pause and resume stop and restart both the countdown and the delayed video request.
 */
package com.calvomex.topnews.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.manage.PromptyManage;
import com.calvomex.topnews.model.AddIncomeModel;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.mvpview.WebViewMvpView;
import com.calvomex.topnews.presenter.WebviewPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.widget.ScrollWebView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class WebViewActivity extends WebBackTopActivity implements WebViewMvpView {
    @BindView(R.id.root_newsview)
    RelativeLayout rootNewsview;
    @BindView(R.id.banner)
    RelativeLayout mBanner;
    /**
     * Current countdown; it is replaced on each restart and cancelled on pause and destroy.
     */
    private MDownTimer mDownTimer;


    private int needExpandHeight = 0;//延展文章 需要滑动的最大距离
    private int mWebviewHeight = 0;//web页面的总高度
    /**
     * Cleared by isExhibit, after which hitMaxHeight stops growing.
     */
    private boolean dcoumentIsHit = true;//web页面的总高度是否命中 true= 是已经命中 未获取文章总高度
    private int hitMaxHeight = 0;//当前这篇文章web页面 已经命中的最大高度
    private boolean timerOk = false;//用于判断计时器是否已经到时间
    protected boolean isNews = true;//用于记录是否是新闻，或者新鲜事 相关
    private int mWebViewMaxScrollY = 0;//已滑动到的最大距离


    private Handler mShiPinHandler;
    private boolean dealVideoCharging = false;
    private boolean mAvailability = true;//计费是否生效
    /**
     * Absolute SystemClock.uptimeMillis deadline, so a resume can repost the request for only the
     * time still left.
     */
    private long videoTime;//视频播放延迟时间
    //webviewPresenter 进行统计
    private WebviewPresenter webviewPresenter;
    //定义延展文章计费最大时间和最小时间
    private long redTime = 2;//定义计时器时间
    /**
     * Upper bound in seconds for redTime; beginDownTask clamps redTime to between 2 and this
     * value.
     */
    private long maxTime = 15;

    /**
     * Set when beginDownTask starts the countdown; it gates calculateHeight and the timer restart
     * in onPause and onResume.
     */
    private boolean mArticleIsvalid = false;

    // 记录 参数 用于打印
    private int recordCode = 110200;
    /**
     * 延展分享管理类
     */
    private PromptyManage mPromptyManage;

    /**
     * Passed with getIncomeType to every addIncomeEvent call.
     */
    protected abstract String getIncomeId();

    /**
     * A value of "999" makes judgeAddincomeValid consult the stored daily flag.
     */
    protected abstract String getIncomeType();


    protected int getActivityLayout() {
        return R.layout.activity_html;
    }

    protected void initView() {
        super.initView();
        // Each scroll updates the maximum scroll first, so calculateHeight then checks against the
        // newest maximum.
        webview.setOnWebViewEventListener(new ScrollWebView.OnWebViewEventListener() {
            @Override
            public void onScrollChanged(int scrollY, int oldScrollY) {
                mWebViewScrollY = scrollY;
                mOldWebViewScrollY = oldScrollY;
                mWebViewMaxScrollY = mWebViewMaxScrollY > scrollY ? mWebViewMaxScrollY : scrollY;
                getHitMaxScrollY(scrollY);//获取命中的最大值
                calculateHeight();//计算是否应该增发收益
                WebViewActivity.super.calculateTop();//是否显示回到顶部
            }
        });
    }

    /**
     * Grows hitMaxHeight to the lowest point seen plus 200; e.g. scrollY 500 with a 1000 px view
     * gives 1700.
     */
    private void getHitMaxScrollY(int scrollY) {
        //如果已经标记为需要计算则计算最大值否则跳过这一步骤
        if (dcoumentIsHit) {
            int height = webview.getHeight() + 200;
            hitMaxHeight = hitMaxHeight > scrollY + height ? hitMaxHeight : scrollY + height;
        }
    }


    //处理需要处理的视频播放自动延迟20秒后自动调用接口
    protected void dealVideoCharging() {
        // Runs for non-news pages only, and only once, since a second call finds the handler
        // already created.
        if (isNews || mShiPinHandler != null)
            return;
        mShiPinHandler = new Handler();
        videoTime = SystemClock.uptimeMillis() + 20000;
        mShiPinHandler.postDelayed(shipingRun, 20000);
        dealVideoCharging = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending video request while paused; onResume reposts it.
        if (null != mShiPinHandler)
            mShiPinHandler.removeCallbacks(shipingRun);
        // Cancels without restarting; redTime keeps the seconds still left.
        if (mArticleIsvalid)
            clearAndBeginTimer(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reposts only if a video request was scheduled and income has not yet been requested.
        if (!isNews && dealVideoCharging && mAvailability) {
            // Before the deadline it resumes at the original time; after it, it waits a further 2
            // seconds.
            if (videoTime - SystemClock.uptimeMillis() > 0)
                mShiPinHandler.postAtTime(shipingRun, videoTime);
            else
                mShiPinHandler.postDelayed(shipingRun, 2000);
        }
        if (mArticleIsvalid)
            clearAndBeginTimer(true);
    }

    /**
     * 计算是否可以增发收益，
     */
    private void calculateHeight() {
        if (!isNews || !mArticleIsvalid) {
            return;
        }
        // Needs the countdown finished, no earlier request, a known height, and the furthest
        // visible bottom within 200 of the end; e.g. height 3000 and view 1000 pass at max scroll
        // 1800, since 2800 >= 2800.
        if (timerOk && mAvailability && mWebViewMaxScrollY + webview.getHeight() >= mWebviewHeight - 200 && mWebviewHeight > 0) {
            recordCode = 110204;
            // Cleared before the request so later scroll events cannot send it again.
            mAvailability = false;
            webviewPresenter.addIncomeEvent(getIncomeType(), getIncomeId());
        } else if (timerOk && mAvailability && mWebViewMaxScrollY + webview.getHeight() < mWebviewHeight - 200 && mWebviewHeight > 0) {
            recordCode = 110214;
        }
    }

    @Override
    protected void overScrollFull(String contHeight) {
        // Unparsable text becomes 0 before conversion by MaiYaUtils.px, which keeps the countdown
        // from starting.
        needExpandHeight = MaiYaUtils.px(this, MaiYaUtils.getSafeInt(contHeight, 0));
        recordCode = 110201;
        beginDownTask();
    }


    @Override
    protected void isExhibit(String jsn) {
        // Clearing dcoumentIsHit freezes hitMaxHeight at what has been seen so far.
        mWebviewHeight = MaiYaUtils.px(this, MaiYaUtils.getSafeInt(jsn, 0));
        dcoumentIsHit = false;
        beginDownTask();
    }


    /**
     * Both overScrollFull and isExhibit call this, so the countdown can start after whichever
     * arrives second. It needs both heights above 0 and the seen height at least needExpandHeight,
     * and a repeat call restarts the timer.
     */
    private void beginDownTask() {
        //判断本次 延展开始是否可以显示增发收益
        if (!judgeAddincomeValid())
            return;
        //当页面高度大于服务器配置高度则开始计费
        if (needExpandHeight > 0 && mWebviewHeight > 0 && hitMaxHeight >= needExpandHeight) {
            int webviewHeight = webview.getMeasuredHeight();
            int needHeight = mWebviewHeight - 760;
            // Adds one when the view height does not divide needHeight evenly; e.g. needHeight
            // 3500 and view 1000 leave remainder 500, so value is 1.
            int value = (float) needHeight % webviewHeight > 0.5 ? 1 : 0;
            // Integer division comes first: 3500 / 1000 = 3, then 3 × 1.5 + 1 = 5.5, truncated to
            // 5 seconds.
            int needTime = (int) (value + needHeight / webviewHeight * 1.5);
            redTime = needTime > 2 ? needTime : 2;
            redTime = redTime > maxTime ? maxTime : redTime;

            //开始黑线计时器task
            recordCode = 110202;
            // From now on, onPause and onResume stop and restart the countdown.
            mArticleIsvalid = true;
            clearAndBeginTimer(true);
        } else if (mWebviewHeight == 0) {
            recordCode = 110210;
        } else if (hitMaxHeight < needExpandHeight) {
            recordCode = 110211;
        }

    }

    /**
     * 根据当前是否为资讯页内的重新分享类型确认可否增发收益
     *
     * @return
     */
    private boolean judgeAddincomeValid() {
        boolean isValid = true;
        // The daily flag is read only when is_income_type is not "0" and the income type is "999";
        // otherwise income stays allowed.
        if (!"0".equals(OnlineConfiguration.getInstance().getIs_income_type())) {
            if ("999".equals(getIncomeType())) {
                int currentDay = GregorianCalendar.getInstance().get(Calendar.DAY_OF_YEAR);
                int oldDay = SPUtil.getInt(MaiYaAppliaction.getContext(), "new_maiya_addincome_time_121", -1);
                // On the first call of a new day the flag is reset to "0" and income is allowed;
                // later that day, a stored "1" blocks it.
                if (currentDay != oldDay) {
                    SPUtil.put(MaiYaAppliaction.getContext(), "new_maiya_addincome_time_121", currentDay);
                    SPUtil.put(MaiYaAppliaction.getContext(), "new_maiya_addincome_able_121", "0");
                } else {
                    String interceptType = SPUtil.getString(MaiYaAppliaction.getContext(), "new_maiya_addincome_able_121", "0");
                    if ("1".equals(interceptType)) {
                        isValid = false;
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * 黑线开始计时
     *
     * @param begin
     */
    private void clearAndBeginTimer(boolean begin) {
        //清空倒计器
        if (null != mDownTimer) {
            mDownTimer.cancel();
        }
        //开始新的倒计时
        if (begin) {
            // The length comes from redTime, which ticks down, so a restart after a pause uses
            // only the seconds left.
            mDownTimer = new MDownTimer(redTime * 1000, 1000);
            mDownTimer.start();
        }
    }

    protected void createPresenter() {
        // calculateHeight and shipingRun use this presenter; onDestroy detaches it.
        webviewPresenter = new WebviewPresenter(this);
        webviewPresenter.attach(this);
    }

    @Override
    public void onAddIncomeEvent(boolean result, AddIncomeModel.DataBean data, String responseCode) {
    }

    public void dealShareResultEvent(ShareNewItem shareNewItem) {
    }


    @Override
    public void onNewsShareEvent(AddIncomeModel.DataBean data) {
        // Kept so onDestroy can release the prompt.
        mPromptyManage = new PromptyManage(this, rootNewsview, data, false);
    }

    private class MDownTimer extends CountDownTimer {

        public MDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Lowers the remaining seconds so a restarted timer continues from here.
            redTime--;
            XLog.i("剩余时间=" + redTime);
        }

        @Override
        public void onFinish() {
            //设置为 计时完成标记 触发文章是否可以计费  满足两个条件即可计费  滑动到最底部
            recordCode = 110203;
            timerOk = true;
            // Finishing alone requests nothing; if the reader is not yet near the end, a later
            // scroll completes the check.
            calculateHeight();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webviewPresenter)
            webviewPresenter.detach();
        if (mDownTimer != null)
            mDownTimer.cancel();
        if (mPromptyManage != null) {
            mPromptyManage.onDestory();
        }
        // Logs the last code recorded for this page.
        XLog.i("计费参数" + recordCode);
    }

    private Runnable shipingRun = new Runnable() {

        @Override
        public void run() {
            // Cleared first so onResume no longer reposts and the scroll check cannot send another
            // request.
            mAvailability = false;
            webviewPresenter.addIncomeEvent(getIncomeType(), getIncomeId());
        }
    };

}
