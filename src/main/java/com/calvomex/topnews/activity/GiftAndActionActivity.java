/*
 * Coordinates two pop-ups and an app-update flow for the activities built on it. A gift dialog
 * (WebDialog, fed by a PopBean) and a message dialog (MessageDialog, fed by a NewsBean) arrive
 * through EventBus or from the OnlineConfiguration queue. They are kept from showing together by
 * the mNeedWebDialog and mNeedMessageDialog flags: the blocked one sets its flag, and the
 * dismissal of the showing one opens it. The update flow runs as storage permission, then a
 * SettingPresenter check, then an UpdateTipDialog, then a bound CheckedUpdateService. That service
 * reports progress, success and failure back here. An update dialog on screen suppresses both
 * pop-ups.
 */
package com.calvomex.topnews.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.dialog.DownDialog;
import com.calvomex.topnews.dialog.MessageDialog;
import com.calvomex.topnews.dialog.UpdateTipDialog;
import com.calvomex.topnews.dialog.WebDialog;
import com.calvomex.topnews.manage.PermissionManager;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.PopBean;
import com.calvomex.topnews.model.UpdateModel;
import com.calvomex.topnews.mvpview.SettingMvpView;
import com.calvomex.topnews.presenter.SettingPresenter;
import com.calvomex.topnews.serviceandreceiver.CheckedUpdateService;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

abstract public class GiftAndActionActivity extends BaseFragmentActivity implements SettingMvpView {
    /**
     * Created on the first download confirmation and shared by the update dialog and the download
     * dialog. Once it is non-null, later confirmations call installApk instead of binding again;
     * onDestroy unbinds it only if it was set.
     */
    private MServiceConnection updateConn;
    /**
     * Created and attached once in checkAndCreate, then reused for later checks; detached in
     * onDestroy and read by the update dialog's onDismiss.
     */
    private SettingPresenter settingPresenter;
    private DownDialog downDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the last queued PopBean is shown and the whole list is then cleared, so with three
        // queued pops only the third appears. Any exception is caught and logged.
        List<PopBean> popBeenList = OnlineConfiguration.getInstance().getmPopBeanList();
        if (!popBeenList.isEmpty()) {
            try {
                PopBean remove = popBeenList.remove(popBeenList.size() - 1);
                OnlineConfiguration.getInstance().clearPopList();
                if (null != remove) {
                    onMessageEvent(remove);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e("弹窗出问题了");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PopBean popBean) {
        // While the update dialog is visible, incoming pops are dropped.
        if (isUpdateDialogIsShow()) {
            return;
        }
        // The bean is stored before the isResume check, so a pop arriving while the activity is
        // not resumed replaces mPopBean but shows nothing.
        mPopBean = popBean;
        if (!isResume || mPopBean == null) {
            return;
        }
        // Pop id "1" shows the big dialog only the first time, tracked by a SharedPreferences flag
        // that defaults to true. Every later id-"1" pop shows the small icon instead. Any other id
        // always goes to the big dialog.
        if ("1".equals(mPopBean.getPop_id())) {
            boolean showBig = SPUtil.getBoolean(this, "maiya_novice_popid", true);
            if (showBig) {
                XLog.i("显示新手大红包");
                showBigDialog();
                SPUtil.put(this, "maiya_novice_popid", false);
            } else {
                XLog.i("显示新手小红包");
                showSmallIcon();
            }
        } else {
            showBigDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsBean newsBean) {
        if (isUpdateDialogIsShow()) {
            return;
        }
        // Same gating as the PopBean handler: update dialog first, then the stored bean and the
        // resume state.
        mNewsBean = newsBean;
        if (!isResume || mNewsBean == null) {
            return;
        }
        showMessageDialog();
    }

    private WebDialog mWebDialog;
    /**
     * Set when a message dialog is requested while another dialog is up; it is consumed only by
     * the gift dialog's onDismiss.
     */
    private boolean mNeedMessageDialog = false;
    private PopBean mPopBean;

    private void showBigDialog() {
        // If either dialog is showing, nothing new opens. The gift dialog is deferred through
        // mNeedWebDialog only when the blocker is the message dialog. If a gift dialog is already
        // open, the new pop is simply not shown.
        if (mWebDialog != null && mWebDialog.isShowing() || (mMessageDialog != null && mMessageDialog.isShowing())) {
            if (mMessageDialog != null && mMessageDialog.isShowing()) {
                mNeedWebDialog = true;
            }
            return;
        }
        hitFlowingImage();
        if (mPopBean == null) {
            return;
        }
        // setWebData runs before show and initData after it; the dismiss listener is attached
        // after show.
        mWebDialog = new WebDialog(this);
        mWebDialog.setWebData(mPopBean);
        mWebDialog.show();
        mWebDialog.initData();
        mWebDialog.setOnWebDialogListener(new WebDialog.OnWebDialogListener() {
            @Override
            public void onDismiss() {
                // On dismissal, the small-icon decision runs first, then any message dialog that
                // was waiting.
                judgeLoginAndHit();
                if (mNeedMessageDialog) {
                    mNeedMessageDialog = false;
                    showMessageDialog();
                }
            }
        });
    }

    /**
     * Prevents showing the small icon twice; hitFlowingImage resets it.
     */
    private boolean mSmallIconIsShow;

    /**
     * Skipped while the gift dialog is up or the icon is already marked shown. Otherwise the flag
     * is reset, then set again once a PopBean is present.
     */
    protected void showSmallIcon() {
        if (mWebDialog != null && mWebDialog.isShowing()) {
            return;
        }
        if (mSmallIconIsShow) {
            return;
        }
        hitFlowingImage();
        if (mPopBean == null) {
            return;
        }
        mSmallIconIsShow = true;
        if (mPopBean.getPop_icon() != null) {
        }
    }

    private MessageDialog mMessageDialog;
    private boolean mNeedWebDialog = false;
    private NewsBean mNewsBean;

    private void showMessageDialog() {
        // If any dialog is showing, the message is deferred by setting mNeedMessageDialog and
        // keeping mNewsBean for later.
        if ((mWebDialog != null && mWebDialog.isShowing()) || (mMessageDialog != null && mMessageDialog.isShowing())) {
            mNeedMessageDialog = true;
            return;
        }
        if (mNewsBean == null) {
            return;
        }
        mMessageDialog = new MessageDialog(this);
        mMessageDialog.setMessageData(mNewsBean);
        mMessageDialog.show();

        mMessageDialog.setOnMessageClickListener(new MessageDialog.OnMessageClickListener() {
            @Override
            public void onEnter(NewsBean newsBean) {
                // Routes by model: "news" and "shipin" open NewsContentActivity, "page" opens
                // ActionActivity, and "pagefull" opens Action1Activity. Any other model opens
                // nothing, but mNewsBean is still cleared.
                if ("news".equals(newsBean.getModel()) || "shipin".equals(newsBean.getModel())) {
                    startActivity(NewsContentActivity.getIntent(GiftAndActionActivity.this, newsBean));
                } else if ("page".equals(newsBean.getModel())) {
                    startActivity(ActionActivity.getNewIntent(GiftAndActionActivity.this, newsBean.getTitleurl()));
                } else if ("pagefull".equals(newsBean.getModel())) {
                    startActivity(Action1Activity.getIntent(GiftAndActionActivity.this, newsBean.getTitleurl()));
                }
                mNewsBean = null;
            }

            @Override
            public void onCance() {
                // Only the cancel path reopens a gift dialog deferred behind this message; onEnter
                // does not check mNeedWebDialog.
                mNewsBean = null;
                if (mNeedWebDialog) {
                    mNeedWebDialog = false;
                    showBigDialog();
                }
            }
        });
    }

    /**
     * A user without a mid always gets the small icon. A user with a mid gets it only when
     * is_after_show parses to 1; getSafeInt is given 0 as its fallback.
     */
    protected void judgeLoginAndHit() {
        hitFlowingImage();
        if (mPopBean == null) {
            return;
        }
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (!TextUtils.isEmpty(mid)) {
            int is_after_show = MaiYaUtils.getSafeInt(mPopBean.getIs_after_show(), 0);
            if (1 == is_after_show) {
                showSmallIcon();
            } else {
                hitFlowingImage();
            }
        } else {
            showSmallIcon();
        }
    }

    /**
     * Here this only clears the small-icon flag; subclasses may extend it.
     */
    protected void hitFlowingImage() {
        mSmallIconIsShow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter and the service binding are each released only if they were created.
        if (settingPresenter != null) {
            settingPresenter.detach();
        }
        if (null != updateConn) {
            unbindService(updateConn);
        }
    }

    /**
     * The first tap on enter binds CheckedUpdateService with this url. Because updateConn is
     * shared, a tap after any earlier binding calls installApk instead of downloading this url.
     */
    protected void showDownLoadTipDialog(String downLoadUrl, String contentDisposition) {
        downDialog = new DownDialog(this);
        downDialog.setName(contentDisposition);
        downDialog.show();
        downDialog.getEnterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateConn == null) {
                    updateConn = new MServiceConnection();
                    Intent intent = new Intent(GiftAndActionActivity.this, CheckedUpdateService.class);
                    intent.putExtra("url", downLoadUrl);
                    bindService(intent, updateConn, BIND_AUTO_CREATE);
                } else {
                    updateConn.installApk();
                }
            }
        });
    }

    protected UpdateTipDialog updateTipDialog;

    /**
     * Gate checked by both EventBus handlers before they show anything.
     */
    protected boolean isUpdateDialogIsShow() {
        return null != updateTipDialog && updateTipDialog.isShowing();
    }

    @Override
    public void onCheckedUpdate(boolean isSuc, final UpdateModel.DataBean data, boolean hasNew) {
        if (isSuc) {
            if (!hasNew) {
                checkVersionIsEnd();
                dismissProgressDialogDelay("已是最新", false);
            } else {
                dissProgressDialog();
                updateTipDialog = new UpdateTipDialog(GiftAndActionActivity.this);
                updateTipDialog.setUpdateData(data).show();
                updateTipDialog.setIsFo(data.getIsfo());
                updateTipDialog.setOnUpdateClickListener(new UpdateTipDialog.OnUpdateClickListener() {
                    @Override
                    public void onEnter() {
                        if (updateConn == null) {
                            updateConn = new MServiceConnection();
                            Intent intent = new Intent(GiftAndActionActivity.this, CheckedUpdateService.class);
                            intent.putExtra("url", data.getUrl());
                            bindService(intent, updateConn, BIND_AUTO_CREATE);
                        } else {
                            updateConn.installApk();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Closing the update dialog finishes the activity unless
                        // settingPresenter.isRequest() returns true.
                        if (!settingPresenter.isRequest()) {
                            finish();
                        }
                    }
                });
            }
        } else {
            checkVersionIsEnd();
            dismissProgressDialogDelay("检测失败", false);
        }
    }

    /**
     * No-op hook called when the check fails or finds no new version; subclasses may override it.
     */
    protected void checkVersionIsEnd() {

    }

    @Override
    public void onProgress(int progress) {
        if (null != updateTipDialog && updateTipDialog.isShowing()) {
            updateTipDialog.setProgress(progress);
        }
        if (downDialog != null && downDialog.isShowing()) {
            downDialog.setProgress(progress);
        }
    }

    @Override
    public void onDownloadOk(Uri response) {
        // Installation is delegated to whichever dialog is still visible.
        if (null != updateTipDialog && updateTipDialog.isShowing()) {
            updateTipDialog.installApk();
        }
        if (downDialog != null && downDialog.isShowing()) {
            downDialog.installApk();
        }
    }

    @Override
    public void onDownloadFail() {
        call2UserWithImage(2, "应用现在失败了，请在良好的网络下操作");
    }

    protected void checkedVersion() {
        // Continues at once when requestStoragePermission returns true; otherwise the flow resumes
        // in onRequestPermissionsResult once PermissionManager accepts the grant.
        if (PermissionManager.requestStoragePermission(GiftAndActionActivity.this)) {
            checkAndCreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results PermissionManager does not accept fall through to the default handling.
        if (PermissionManager.onRequestPermissionsResult(requestCode, grantResults)) {
           checkAndCreate();
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkAndCreate(){
        // The main activity checks without a progress dialog; isMainActivity is the hook that
        // decides this.
        if (!isMainActivity()) {
            showProgressDialog(GiftAndActionActivity.this.getResources().getString(R.string.checked_update_tip));
        }
        if (settingPresenter == null) {
            settingPresenter = new SettingPresenter(GiftAndActionActivity.this);
            settingPresenter.attach(GiftAndActionActivity.this);
        }
        settingPresenter.checkedUpdate();
    }

    protected boolean isMainActivity() {
        return false;
    }

    /**
     * Bridges the bound service to this activity by registering it as the service's update
     * listener. That registration is what makes onProgress, onDownloadOk and onDownloadFail get
     * called.
     */
    class MServiceConnection implements ServiceConnection {

        CheckedUpdateService.ConnectionBind connectionBind;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connectionBind = (CheckedUpdateService.ConnectionBind) service;
            connectionBind.setonUpdateListener(GiftAndActionActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connectionBind = null;
        }

        public void installApk() {
            // Before the service connects, connectionBind is null and nothing is installed, but
            // the download dialog is still dismissed.
            if (connectionBind != null) {
                connectionBind.installApk();
            }
            if (null != downDialog && downDialog.isShowing()) {
                downDialog.dismiss();
            }
        }
    }
}
