/*
 * Runs the settings screen. On start it shows the version status from OnlineConfiguration and the
 * current cache size, and it hides the modify entry for one-key logins. One click handler covers
 * navigation, the update check, cache clearing, the market rating page and logout. Logout is
 * confirmed through a dialog that deletes the NewsColumnTable1 rows, clears the stored user info,
 * posts a LOGOUT MessageEvent and closes the screen. Cache size is read and cleared in the app's
 * cache folder under /data/data.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.dialog.LogoutTipDialog;
import com.calvomex.topnews.manage.DataCleanManager;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class SettingActivity extends GiftAndActionActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.setting_version)
    TextView settingVersion;

    @BindView(R.id.setting_cacheSize)
    TextView settingCacheSize;

    @BindView(R.id.setting_update_view)
    View settingUpdateView;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        maiyaTitleCenter.setText("设置");
        maiyaTitleCenter.setTextSize(16);
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        /**
         *  获取缓存大小
         */
        getCacheSize();

        // A getNeedUpdate value of 1 shows "new version available", 0 shows "already latest", and
        // any other value shows "check for updates". The update marker is visible only for 1.
        settingVersion.setText(OnlineConfiguration.getInstance().getNeedUpdate() == 1 ? "有新版本可用" : OnlineConfiguration.getInstance().getNeedUpdate() == 0 ? "已是最新版本" : "检测更新");
        settingUpdateView.setVisibility(OnlineConfiguration.getInstance().getNeedUpdate() == 1 ? View.VISIBLE : View.GONE);

        isLogin();
    }


    @OnClick({R.id.maiya_title_left_img, R.id.setting_aboutus_relative, R.id.setting_check_update, R.id.setting_clear_cache, R.id.setting_nice, R.id.setting_privacy_relative, R.id.setting_modify, R.id.setting_completeinfo, R.id.setting_logout, R.id.setting_callback_relative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.setting_aboutus_relative:
                // About and privacy open only when checkedLogin returns true. About also needs a
                // non-empty configured URL.
                if (checkedLogin()) {
                    String aboutStr = OnlineConfiguration.getInstance().getGywm();
                    if (!TextUtils.isEmpty(aboutStr)) {
                        startActivity(ActionActivity.getNewIntent(this, OnlineConfiguration.getInstance().getGywm()));
                    }
                }
                break;
            case R.id.setting_check_update:
                super.checkedVersion();
                break;
            case R.id.setting_clear_cache:
                // The dialog opens, clearCache runs right away on the calling thread, and then the
                // dialog is dismissed after a delay with a completion message.
                showProgressDialog("缓存清理中...");
                clearCache();
                dismissProgressDialogDelay("清理完成", false);
                break;
            case R.id.setting_nice:
                niceEva();
                break;
            case R.id.setting_privacy_relative:
                if (checkedLogin()) {
                    startActivity(ActionActivity.getNewIntent(this, OnlineConfiguration.getInstance().getPage_ysxy()));
                }
                break;
            case R.id.setting_modify:
                startActivity(ModifyActivity.getIntent(this));
                break;
            case R.id.setting_completeinfo:
                startActivity(CompleteInfoActivity.getIntent(this));
                break;
            case R.id.setting_logout: {
                LogoutTipDialog dialog = new LogoutTipDialog(this);
                dialog.show();
                // The listener is attached after show and runs only when the user confirms.
                dialog.setOnLogoutListener(new LogoutTipDialog.OnLogoutListener() {
                    @Override
                    public void onEnter() {
                        // Local column rows and user info are removed before the LOGOUT event is
                        // posted, so receivers already see the logged-out state.
                        DataSupport.deleteAll(NewsColumnTable1.class);
                        UserConfig.getConfig().killUserInfo();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGOUT));
                        SettingActivity.this.finish();
                    }
                });
                break;
            }
            case R.id.setting_callback_relative:
                startActivity(CallBackActivity.getIntent(this));
                break;
        }
    }

    public void clearCache() {
        try {
            // Compares the formatted size with "0M". Any other result deletes the contents of the
            // cache folder and the maiya_temp pictures folder, then refreshes the size label.
            if ("0M".equals(DataCleanManager.getCacheSize(new File("/data/data/" + getPackageName() + "/cache")))) {
                callToUser("暂时没有缓存可以清理");
            } else {
                DataCleanManager.deleteFolderFile("/data/data/" + getPackageName() + "/cache", false);
                DataCleanManager.deleteFolderFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/maiya_temp") + "", false);
                getCacheSize();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getCacheSize() {
        // "0M" is shown if measuring the cache folder throws.
        String cacheSize = "0M";
        try {
            cacheSize = DataCleanManager.getCacheSize(new File("/data/data/" + getPackageName() + "/cache"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        settingCacheSize.setText(cacheSize);
    }

    private void niceEva() {
        try {
            // Opens the app's store page through a market URI. If nothing can handle it,
            // startActivity throws, and the catch shows a message instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            call2UserWithImage(1, "市场暂时未收录");
        }
    }

    private void isLogin() {
        View modify2 = findViewById(R.id.setting_modify);
        String onekeylogin = UserConfig.getConfig().getOneKeyLoginFlag();
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        // The modify entry is hidden only when a member id is present and the one-key flag equals
        // "true". Otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(mid)) {
            if (onekeylogin != null && "true".equals(onekeylogin)) {
                modify2.setVisibility(View.GONE);
            }
        }
    }
}
