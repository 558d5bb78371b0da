/*
 * A bottom share sheet whose layout holds the share targets, a settings row and an optional
 * collect toggle. When it is created, it shows share_hzb only when the user's getTohz8 value gives
 * 1 through getSafeInt. It removes the first child of the top share row unless getWeixingShare
 * returns "1". For voice details, voiceBottomShareChange hides the font-size entry, shows the
 * collect control and wires it either to the login screen or to the presenter's add or remove
 * call. showWithNoSetting hides the settings row before showing the sheet.
 */
package com.calvomex.topnews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.presenter.VoiceContentPresenter;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;

public class BottomShareDialog extends Dialog {

    @BindView(R.id.share_divide_view)
    View shareDivideView;
    @BindView(R.id.share_setting_view)
    LinearLayout shareSettingView;

    @BindView(R.id.vcollect)
    ImageView mVCollect;
    @BindView(R.id.voice_collect)
    View collectView;

    /**
     * The current collected state behind the star icon; both voice methods set it, and each tap on
     * the collect control flips it.
     */
    boolean mIsCollect;


    private OnShareLintener listener;

    public BottomShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomShareDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.maiya_bottom_edit_style);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bottomshare);
        ButterKnife.bind(this);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.window_animation_style);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }


    private void initView() {
        if(1 == MaiYaUtils.getSafeInt(UserConfig.getConfig().getUserInfo().getTohz8())){
            findViewById(R.id.share_hzb).setVisibility(View.VISIBLE);
        }

        if(!UserConfig.getConfig().getWeixingShare().equals("1")){
            LinearLayout line = (LinearLayout) findViewById(R.id.top_shareline);
            // Removal is by position, so this depends on the first child of top_shareline being
            // the entry to drop.
            line.removeViewAt(0);
        }
    }


    //语音详情专用方法
    public void voiceTopColletedCheckSet(int collectedState) {
        // 0 means not collected; any other value counts as collected.
        if (collectedState == 0) {
            IyLog.i("no collect!!!");
            mIsCollect = false;
            mVCollect.setImageResource(R.mipmap.icon_news_detail_star_normal_dark);

        } else {
            IyLog.i("collect!!!");
            mIsCollect = true;
            mVCollect.setImageResource(R.mipmap.icon_news_detail_star_selected);
        }
    }

    public void voiceBottomShareChange(final Activity activity, final VoiceContentPresenter mVPresenter, final boolean isLogin, boolean isCollect, final String mid, final String id, final String from) {
        findViewById(R.id.share_fontsize).setVisibility(View.GONE);
        mIsCollect = isCollect;
        collectView = findViewById(R.id.voice_collect);
        collectView.setVisibility(View.VISIBLE);
        // The star is only switched to selected here; when not collected, the layout's default
        // icon stays. mIsCollect takes isCollect whether or not the user is logged in.
        if (isLogin && isCollect) {
            //已经收藏
            mVCollect.setImageResource(R.mipmap.icon_news_detail_star_selected);
        }

        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, a tap only opens the login screen and leaves the collected
                // state unchanged.
                if (!isLogin) {
                    //未登录
                    activity.startActivity(AppLoginActivity.getIntent(activity));
                } else {
                    // The flag and icon change before the presenter call, so the star reflects the
                    // tap at once, without waiting for the server.
                    if (mIsCollect) {
                        //已经收藏->取消收藏
                        mIsCollect = false;
                        mVCollect.setImageResource(R.mipmap.icon_news_detail_star_normal_dark);
                        mVPresenter.removeCollect(mid, id);
                    } else {
                        //还没有收藏->收藏
                        mIsCollect = true;
                        mVCollect.setImageResource(R.mipmap.icon_news_detail_star_selected);
                        mVPresenter.addNewsToCollect(mid, id, from);
                    }
                }
            }
        });
    }

    public void hideHzb(){
        findViewById(R.id.share_hzb).setVisibility(View.GONE);
    }

    @OnClick({R.id.share_fontsize, R.id.share_wechat, R.id.share_timeline, R.id.share_qq, R.id.share_sina, R.id.share_copyurl, R.id.share_system, R.id.share_dislike,R.id.share_hzb,R.id.share_ding})
    public void onClick(View view) {
    }

    public void setOnShareLintener(OnShareLintener listener) {
        this.listener = listener;
    }

    public interface OnShareLintener {

        void openFontSizeView();

        void onCopy();

        void share2System();

        void toHzb();
    }

    public void showWithNoSetting() {
        shareDivideView.setVisibility(View.GONE);
        shareSettingView.setVisibility(View.GONE);
        // Views hidden here stay hidden on later calls to show() on this same instance.
        show();
    }
}
