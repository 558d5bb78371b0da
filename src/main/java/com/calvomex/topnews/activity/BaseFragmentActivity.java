/*
 * Base for screens built on FragmentActivity. onCreate reads the intent, inflates the subclass's
 * layout, binds views with ButterKnife and then calls initView. It also swaps fragments within one
 * container using show and hide, sends users with no stored id to login, and offers toast and
 * progress-dialog helpers for subclasses to use around network calls. When a subclass has
 * registered on EventBus and is resumed, a SimplePopModel event triggers a pop-up fetch whose
 * PopBean is reposted. onPause and onResume track when the app went to the background.
 */
package com.calvomex.topnews.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.PopBean;
import com.calvomex.topnews.model.ServiceModel;
import com.calvomex.topnews.model.SimplePopModel;
import com.calvomex.topnews.presenter.BaseEventPresenter;
import com.calvomex.topnews.presenter.SimplePresenter;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity<L extends BaseEventPresenter> extends FragmentActivity {
    /**
     * Set in onCreate before initView, so subclasses can swap fragments from initView.
     */
    private FragmentManager mFragmentManager;
    /**
     * The fragment currently shown in the container; null until the first fragment is shown.
     */
    public Fragment mCurrentFragment;
    /**
     * Zero until setFragmentContainerId runs; checkContainer rejects any value that is not
     * positive.
     */
    private int mFragmentContainer;
    private boolean isBackground;
    /**
     * -1 means no time is recorded; onPause stores the moment the app went to the background, and
     * onResume puts it back to -1.
     */
    private long mBackgroundTime = -1;
    private ProgressDialog progressDialog;
    /**
     * Created on the first SimplePopModel event that arrives while resumed, and detached in
     * onDestroy.
     */
    private SimplePresenter spresenter;

    /**
     * True between onResume and onPause; it gates the pop-up request so only a visible screen
     * makes it.
     */
    protected boolean isResume;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass can read its extras before its views or
        // initView use them.
        reciveIntent(getIntent());
        setContentView(getActivityLayout());
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        initView();
    }

    protected void reciveIntent(Intent intent) {

    }

    protected abstract int getActivityLayout();

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();

        isResume = true;

        if (mBackgroundTime > 0) {
            final long currentTime = System.currentTimeMillis();
            if (currentTime - mBackgroundTime > 30 * 60 * 1000) {

            }
            mBackgroundTime = -1;
        }
    }

    /**
     * Stores the container id and then shows the first fragment, so showFragment works from then
     * on.
     */
    public void initFragment(int containerView, Fragment fragmentShow) {
        setFragmentContainerId(containerView);
        showFragment(fragmentShow);
    }

    public void setFragmentContainerId(int containerView) {
        mFragmentContainer = containerView;
    }

    public void showFragment(Fragment fragmentShow) {
        showFragmentInContainer(mFragmentContainer, fragmentShow);
    }

    /**
     * Does nothing if fragmentShow is already current. Fragments are tagged by class name, so a
     * class that was already added is not added again: the existing instance is shown and becomes
     * current in place of the argument. The previous fragment is hidden, not removed, and so keeps
     * its state.
     */
    public void showFragmentInContainer(int fragmentContainer, Fragment fragmentShow) {
        // Checks the stored container id, not the parameter, so setFragmentContainerId must have
        // received a positive id even when another container is passed in.
        checkContainer();
        if (mCurrentFragment != fragmentShow) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            Fragment temp = mFragmentManager.findFragmentByTag(fragmentShow.getClass().getName());
            if (temp == null) {
                ft.add(fragmentContainer, fragmentShow, fragmentShow.getClass().getName());
            } else {
                ft.show(temp);
                fragmentShow = temp;
            }
            // commitAllowingStateLoss lets the swap run even after the activity's state was saved,
            // at the cost of losing the swap if that state is later restored.
            ft.commitAllowingStateLoss();
            mCurrentFragment = fragmentShow;
        }
    }

    private void checkContainer() {
        if (mFragmentContainer <= 0) {
            throw new RuntimeException("异常");
        }
    }
    /**
     * Treats an empty stored member id as logged out: it opens the login screen and returns false,
     * leaving the caller to stop.
     */
    protected boolean checkedLogin() {
        boolean isLogined = true;
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (TextUtils.isEmpty(mid)) {
            startActivity(AppLoginActivity.getIntent(BaseFragmentActivity.this));
            isLogined = false;
        }
        return isLogined;
    }

    protected void callToUser(String tip) {
        Toast toast = Toast.makeText(this, tip, Toast.LENGTH_SHORT);
        toast.show();
    }

    // type: 0 success, 1 warning, 2 error
    protected void call2UserWithImage(int type, String tip) {
        Toast imageToast = Toast.makeText(this, tip, Toast.LENGTH_SHORT);
        View v = View.inflate(this, R.layout.toast_layout, null);
        ImageView toastImage = (ImageView) v.findViewById(R.id.toast_tip_image);
        TextView toastTip = (TextView) v.findViewById(R.id.toast_tip_tip);
        switch (type) {
            case 0:
                toastImage.setImageResource(R.mipmap.icon_toast_success);
                break;
            case 1:
                toastImage.setImageResource(R.mipmap.icon_toast_warning);
                break;
            case 2:
                toastImage.setImageResource(R.mipmap.icon_toast_error);
                break;
            default:
                break;
        }

        toastTip.setText(tip);
        imageToast.setView(v);
        imageToast.show();
    }

    protected void showProgressDialog(String message) {
        // Each call dismisses and replaces the held dialog, so only the latest one stays on screen.
        dissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing unless a dialog is showing. Otherwise it shows the message as a warning toast
     * and, 500 ms later, dismisses the dialog and finishes the activity when asked, but only if
     * the dialog is still showing at that moment.
     */
    protected void dismissProgressDialogDelay(String message,final boolean finish) {
        if (progressDialog == null || !progressDialog.isShowing()) return;
        call2UserWithImage(1, message);
        // The handler uses the calling thread's looper, so this must be called from a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    if(finish) finish();
                }
            }
        }, 500);
    }

    protected void dissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected boolean isProgressDialogShow() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the network-failure text when no network is available, otherwise the given message
     * unchanged; callers use it as the fallback for empty server messages.
     */
    protected String judgeConnect(String errorMessage) {
        if (!MaiYaUtils.isNetworkAvailable(this)) {
            return "网络链接失败";
        } else {
            return errorMessage;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        isResume = false;

        // A time is recorded only when MaiYaUtils reports that the application was sent to the
        // background.
        isBackground = MaiYaUtils.isApplicationBroughtToBackground(BaseFragmentActivity.this);
        if (isBackground) {
            mBackgroundTime = System.currentTimeMillis();
        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the superclass teardown, and the presenter is detached
        // after it.
        dissProgressDialog();
        super.onDestroy();
        if(spresenter!=null) spresenter.detach();
    }



    /**
     * Fires only in subclasses that register on EventBus, and is ignored unless the screen is
     * resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimplePopModel simple) {
        if(isResume) {
            if (spresenter == null) {
                spresenter = new SimplePresenter();
                spresenter.attach(this);
            }
            spresenter.getPopData(simple.getIspop(), new OkHttpClientManager.ResultCallback<ServiceModel>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(ServiceModel response) {
                    // A 101 code logs the user out before anything else; only a 200 response that
                    // carries a pop object posts that PopBean for subscribers such as
                    // AppRegisterActivity.
                    if (judgeResponseCode(response.getCode())) {
                        if (response.getCode() == 200) {
                            PopBean pop = response.getData().getPop();
                            if (pop != null) EventBus.getDefault().post(pop);
                        }
                    }
                }

                // 101: login expired, clear the user and go to login
                protected boolean judgeResponseCode(int responseCode) {
                    boolean right = true;
                    if (101 == responseCode) {
                        UserConfig.getConfig().killUserInfo();
                        // LOGOUT is posted after the user info is cleared and before the login
                        // screen opens, so subscribers already see the cleared state.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGOUT));
                        BaseFragmentActivity.this.startActivity(AppLoginActivity.getIntent(BaseFragmentActivity.this));
                        right = false;
                    }
                    return right;
                }
            });
        }
    }
}
