/*
 * Shows a full-screen, transparent-backed dialog whose content is a web page described by a
 * PopBean, and turns actions on that page into app navigation. setWebData must run before
 * initData, which loads the bean's pop_url. Scripts call the exposed bridge object, whose methods
 * only post messages, so closing and starting activities run in the Handler. DialogWebViewClient
 * sets isError and isFinish, which decide whether a page click navigates and whether a tap on the
 * fail frame retries. Every close goes through dismiss and on to the listener.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.activity.Action1Activity;
import com.calvomex.topnews.activity.ActionActivity;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.model.PopBean;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.calvomex.topnews.widget.BaseWebView;

public class WebDialog extends Dialog {
    @BindView(R.id.webdialog_webview)
    BaseWebView webdialogWebview;
    @BindView(R.id.dialog_fail_frame)
    FrameLayout dialogFailFrame;
    @BindView(R.id.dialog_fial_progress)
    ProgressBar dialogFialProgress;
    @BindView(R.id.dialog_fial_tip)
    TextView dialogFialTip;
    /**
     * Set by either onReceivedError overload and read when a load finishes; while true, page
     * clicks do nothing and the fail frame accepts a retry tap.
     */
    private boolean isError = false;
    private PopBean mPopBean;
    /**
     * Becomes true only after a load finishes without error, and from then on retry taps are
     * ignored.
     */
    private boolean isFinish = false;
    private OnWebDialogListener mListener;
    private static final int TOAPPBOMBBOXLINK = 10010;
    private static final int CLOSEAPPBOMBBOX = 10086;

    /**
     * Built with no Looper argument, so messages run on the looper of the thread that creates the
     * dialog; bridge calls arrive on a WebView background thread and are forwarded here.
     */
    Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOAPPBOMBBOXLINK:
                    dealWebViewClick();
                    break;
                case CLOSEAPPBOMBBOX:
                    dismiss();
                    break;
            }
        }
    };

    public WebDialog(Context context, int themeRes) {
        super(context, themeRes);
        setContentView(R.layout.dialog_webdialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.translate);
        // -1 is MATCH_PARENT, so the window fills the screen both ways.
        window.setLayout(-1, -1);
        initView();
    }

    public WebDialog(Context context) {
        this(context, R.style.com_zhuanba_webdialog_fullscreen);
    }

    private void initView() {
        webdialogWebview.setBackgroundColor(0); // 设置背景色
        webdialogWebview.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        webdialogWebview.setWebViewClient(new DialogWebViewClient());
        // Page scripts reach the Chungege methods under the global name yuequobject.
        webdialogWebview.addJavascriptInterface(new Chungege(), "yuequobject");
    }

    /**
     * 给webView设置数据
     */
    public void setWebData(PopBean popBean) {
        mPopBean = popBean;
        // Returning false leaves the touch to the WebView, so links and scripts still receive it;
        // the listener only watches ACTION_DOWN.
        webdialogWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    judgeAndRequest();
                }
                return false;
            }
        });
    }

    /**
     * If mPopBean is still null or building the URL throws, the exception is caught, a toast is
     * shown and the dialog closes.
     */
    public void initData() {
        try {
            webdialogWebview.loadUrl(MaiYaUtils.dealParam(mPopBean.getPop_url()));
        } catch (Exception e) {
            Toast.makeText(getContext(), "地址获取失败了~", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @OnClick({R.id.dialog_fail_frame, R.id.webdialog_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_fail_frame:
                // Retries only after a failed load that never finished cleanly; isError is reset
                // first so the new load's callbacks decide afresh.
                if (!isFinish && isError) {
                    isError = false;
                    webdialogWebview.clearCache(true);
                    webdialogWebview.clearHistory();
                    // WebStorage is a process-wide singleton, so this wipes web storage for every
                    // WebView in the app.
                    WebStorage.getInstance().deleteAllData();
                    dialogFialProgress.setVisibility(View.VISIBLE);
                    dialogFialTip.setVisibility(View.GONE);
                    webdialogWebview.loadUrl(MaiYaUtils.dealParam(mPopBean.getPop_url()));
                }
                break;
            case R.id.webdialog_delete:
                dismiss();
                break;
        }
    }

    public void setOnWebDialogListener(OnWebDialogListener listener) {
        mListener = listener;
    }

    private void judgeAndRequest() {
        // Reports the view once: a return_url parsed as 1 (fallback 0) sends a GET to the
        // configured pop_return URL with pop_id appended, and setting it to "0" stops later
        // touches from sending it again.
        int returnUrl = MaiYaUtils.getSafeInt(mPopBean.getReturn_url(), 0);
        if (returnUrl == 1) {
            String nUrl = OnlineConfiguration.getInstance().getPop_return();
            String url = nUrl + MaiYaUtils.checkedPrifix(nUrl) + "pop_id=" + mPopBean.getPop_id();
            OkHttpClientManager.getAsynFromServer(url, null);
            mPopBean.setReturn_url("0");
        }
    }


    /*****************
     * 处理业务逻辑
     ****************/
    private void dealWebViewClick() {
        // After a load error the click is ignored and the dialog stays open.
        if (!isError) {
            // Login comes first: is_login 1 with an empty mid opens the login screen instead of
            // the link.
            if (mPopBean.getIs_login() == 1 && TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid())) {
                getContext().startActivity(AppLoginActivity.getIntent(getContext()));
            } else if (MaiYaUtils.getSafeInt(mPopBean.getOpen_type(), 1) == 1 && !TextUtils.isEmpty(mPopBean.getPop_link())) {
                getContext().startActivity(Action1Activity.getIntent(getContext(), mPopBean.getPop_link()));
            } else if (MaiYaUtils.getSafeInt(mPopBean.getOpen_type(), 0) == 0 && !TextUtils.isEmpty(mPopBean.getPop_link())) {
                getContext().startActivity(ActionActivity.getNewIntent(getContext(), mPopBean.getPop_link()));
            }
            // Reached for every click without an error, so the dialog closes even when no activity
            // started.
            dismiss();
        }
    }

    /**
     * Every close path, including the close button, the bridge close call and a failed initData,
     * passes here, so the listener hears each one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    public class Chungege {
        @JavascriptInterface
        public void toAppBombBoxLink() {
            mHnadler.sendEmptyMessage(TOAPPBOMBBOXLINK);
        }

        @JavascriptInterface
        public void closeAppBombBox() {
            mHnadler.sendEmptyMessage(CLOSEAPPBOMBBOX);
        }
    }

    private class DialogWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            XLog.e("错误数据:errorCode=" + errorCode + "--description=" + description + "--failingUrl=" + failingUrl);
            isError = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                XLog.i("也错了");
                isError = true;
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                dialogFailFrame.setVisibility(View.VISIBLE);
                dialogFialProgress.setVisibility(View.GONE);
                dialogFialTip.setVisibility(View.VISIBLE);
            } else {
                dialogFailFrame.setVisibility(View.GONE);
            }
            if (!isError)
                isFinish = true;
        }

    }


    public interface OnWebDialogListener {
        void onDismiss();
    }

}
