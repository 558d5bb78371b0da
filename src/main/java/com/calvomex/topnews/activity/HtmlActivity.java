/*
 * Hosts a ScrollWebView as the base for web-page screens. It enables JavaScript and storage,
 * exposes a bridge named yuequobject, and adds a progress bar, download prompts and long-press
 * image saving. Load state lives in isError, isFinish and needClearHistroy. onPageStarted clears
 * the first two, onReceivedError sets isError and records the failing URL, and progress above 30
 * marks the page finished, applies the error overlay and any pending history clear. After each
 * page finishes, injected script reports the images inside the artbody element to the bridge and
 * wires their clicks. Login events reset storage and rerun the gift-icon check; jump events close
 * the activity.
 */
package com.calvomex.topnews.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.utils.DLUtil;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.widget.ScrollWebView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
public abstract class HtmlActivity extends JavaScriptActivity {

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every resource lookup, and updateConfiguration changes the shared Resources
        // object itself.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /* 保存图片的路径 */
    final static String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "maiya" + File.separator;

    /**
     * Set by dealReOpen; the next progress update above 30 clears the WebView history once and
     * resets the flag.
     */
    protected boolean needClearHistroy = false;
    /**
     * Set by onReceivedError; cleared when a page starts and by dealFailEvent and dealReOpen.
     */
    protected boolean isError = false;
    /**
     * False from page start until progress passes 30; checkedError reports true while the page is
     * unfinished or failed.
     */
    protected boolean isFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here also activates the @Subscribe handlers inherited from
        // GiftAndActionActivity, because EventBus collects subscriber methods from superclasses;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initWebview();
    }

    @BindView(R.id.webview)
    ScrollWebView webview;

    @BindView(R.id.html_prograssbar)
    ProgressBar htmlPrograssbar;

    @BindView(R.id.html_fail)
    FrameLayout htmlFail;

    @BindView(R.id.fail_progress)
    ProgressBar failProgress;

    @BindView(R.id.maiya_title_left_hock)
    TextView mLeftHock;
    @BindView(R.id.maiya_title_left_hock_divid)
    View line;


    private void initWebview() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // The name must match window.yuequobject in the script injected by addImageClickListner,
        // which calls readImageUrl and openImage on this object.
        webview.addJavascriptInterface(new Chungege(this), "yuequobject");
        webview.setWebChromeClient(new MWebChromeClient(htmlPrograssbar));//通过进度,动态化控制webview反应状态
        webview.setWebViewClient(new MWebViewClient());
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype, long contentLength) {
                // Download links are not loaded in the page; they open the inherited download
                // dialog, with the content disposition as the shown name.
                HtmlActivity.super.showDownLoadTipDialog(url,contentDisposition);
                XLog.i("onDownloadStart() called with: url = [" + url + "], userAgent = [" + userAgent + "]," +
                        " contentDisposition = [" + contentDisposition + "], mimetype = [" + mimetype + "]," +
                        " contentLength = [" + contentLength + "]");
            }
        });
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                boolean result = false;
                // Only image and image-link hits open the save dialog and return true to consume
                // the long press; other hits return false and keep default handling.
                final WebView.HitTestResult hitTestResult = webview.getHitTestResult();

                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(HtmlActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            //获取图片的路径：
                            mImgUrl = hitTestResult.getExtra();
                            // The URL comes from the hit test taken at long-press time and is
                            // stored in mImgUrl before the thread reads it.
                            IyLog.e("img url:" + mImgUrl);

                            //开启子线程下载图片到本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The download runs off the UI thread because it does network
                                    // and file I/O.
                                    url2bitmap(mImgUrl);
                                }
                            }).start();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    result = true;
                }
                return result;
            }
        });

    }

    private String mImgUrl = "";

    /* 下载文件 */
    public void url2bitmap(String url) {
        // mkdir creates only the last directory level under external storage. The file is named by
        // the current time in milliseconds plus ".jpeg". If it cannot be created, the method
        // returns without downloading; the DLUtil result is only logged.
        File path = new File(PATH);
        if (!path.isDirectory()) {
            path.mkdir();
        }
        File file = new File(path, System.currentTimeMillis() + ".jpeg");
        if (file.exists()) {
            IyLog.i("图片已存在");
        } else {
            try {
                file.createNewFile();
            } catch (Exception e) {
                IyLog.e("Exception e: " + e);
                return;
            }
            boolean dlState = DLUtil.getInstance().dlImgByUrl(url, file);
            IyLog.i("dlState : " + dlState);
        }
    }

    /**
     * 初始化图片点击监听
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webview.loadUrl("javascript:(function(){" +
                "var imgs =document.getElementById('artbody').getElementsByTagName('img');" +
                "var images = '';" +
                "for(var j=0;j<imgs.length;j++){" +
                "var img=imgs[j].getAttribute('data-src');" +
                "window.yuequobject.readImageUrl(img); " +
                "imgs[j].onclick=function(){" +
                "window.yuequobject.openImage(this.getAttribute('data-src'));" +
                "}} " +
                "}());");
    }

    /**
     * Drives the page's progress bar and treats progress above 30 as loaded enough to update the
     * title bar and the failure overlay.
     */
    protected class MWebChromeClient extends WebChromeClient {
        private ProgressBar mProgressBar;

        public MWebChromeClient(ProgressBar htmlPrograssbar) {
            mProgressBar = htmlPrograssbar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressBar.setProgress(newProgress);
            // The bar is hidden only at exactly 100 and shown again for any lower value.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            // The block runs on every update above 30, for example at 45, 80 and 100, but
            // clearHistory runs only once because the flag is reset. The close control appears
            // only when the WebView can go back.
            if (newProgress > 30) {
                showTitleHock(webview.canGoBack());
                htmlFail.setVisibility(isError?View.VISIBLE:View.GONE);
                failProgress.setVisibility(View.GONE);
                if(needClearHistroy){
                    webview.clearHistory();
                }
                needClearHistroy = false;
                isFinish = true;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is passed to receivedTitle, defined by the superclass or a subclass.
            receivedTitle(title);
        }

        private void showTitleHock(boolean showHock) {
            if (showHock) {
                mLeftHock.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                mLeftHock.setText("关闭");
            } else {
                mLeftHock.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Last URL reported by onReceivedError; dealFailEvent reloads it on retry.
     */
    private String mFailingUrl;
    private class MWebViewClient extends WebViewClient {

        public MWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            // Each new page starts unfinished and error-free; onReceivedError or progress above 30
            // changes this.
            isFinish = false;
            isError = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            XLog.e("页面内跳转" + request.toString());
            // Only logs; loading stays with the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            XLog.e("错误数据:errorCode=" + errorCode + "--description=" + description + "--failingUrl=" + failingUrl);
            isError = true;
            // The failure overlay appears at once; the retry spinner stays hidden until the user
            // taps the overlay.
            htmlFail.setVisibility(View.VISIBLE);
            failProgress.setVisibility(View.GONE);
            mFailingUrl = failingUrl;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Runs after every finished page, so each loaded page gets the image click handlers
            // again.
            addImageClickListner();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(MessageEvent event) {
        // After login, storage is reset and history is marked for clearing before the gift-icon
        // check runs again.
        if (event.getmEvent().equals(MessageEvent.Event.LOGIN)) {
            dealReOpen();
            super.judgeLoginAndHit();
        }else if(event.getmEvent().equals(MessageEvent.Event.JUMP_MAINUI)||event.getmEvent().equals(MessageEvent.Event.JUMP_MINE)){
            finish();
        }
    }


    protected boolean checkedError() {
        // True while a page is still loading (progress not yet above 30) or has failed.
        return isError||!isFinish;
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册事件
        // WebStorage.getInstance is process-wide, so this deletes web storage for every WebView in
        // the app; destroy comes last, after the other WebView calls.
        WebStorage.getInstance().deleteAllData();
        webview.clearFormData();
        webview.clearCache(true);
        webview.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and leaves the activity only when there is none.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.maiya_title_left_img, R.id.maiya_title_right,R.id.maiya_title_left_hock,R.id.html_fail, R.id.maiya_videotitle_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                onBackPressed();
                break;
            case R.id.maiya_title_right:
                clickRightEvent();
                break;
            case R.id.maiya_title_left_hock:
                dealHockClick();
                break;
            case R.id.html_fail:
                dealFailEvent();
                break;
            case R.id.maiya_videotitle_left:
                dealVideoLeft();
                break;

        }
    }
    /**
     * Retry clears storage, cache and history, then reloads the recorded failing URL. The spinner
     * shown here is hidden again once progress passes 30.
     */
    protected void dealFailEvent() {
        isError = false;
        WebStorage.getInstance().deleteAllData();
        webview.clearCache(true);
        webview.clearHistory();
        webview.loadUrl(mFailingUrl);
        failProgress.setVisibility(View.VISIBLE);
    }
    /**
     * Does not reload by itself; the history clear waits for the next load's progress above 30.
     */
    protected void dealReOpen() {
        isError = false;
        WebStorage.getInstance().deleteAllData();
        webview.clearCache(true);
        webview.clearFormData();
        needClearHistroy = true;
    }

    /**
     * No-op hook for the right title button; subclasses override it.
     */
    protected void clickRightEvent() {

    }

    /**
     * Behaves like the left title image: web history first, then leave.
     */
    protected void dealVideoLeft() {
        onBackPressed();
    }
    /**
     * 关闭键-》关闭当前页面
     */
    protected void dealHockClick() {
        // Unlike back, this closes the page even when web history remains.
        finish();

    }
}
