/*
 * Configures a WebView at construction: wide viewport, single-column layout, JavaScript and DOM
 * storage on, zoom off, an app marker appended to the user agent, and long presses swallowed. Each
 * new instance also wipes web storage, cache and form data before use.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class BaseWebView extends WebView {

	/**
	 * Goes through the two-argument constructor so the settings are applied either way.
	 */
	public BaseWebView(Context context) {
		this(context, null);
	}

	/**
	 * Resets the Resources object's configuration to defaults on every call, so anything this view
	 * resolves uses default values such as font scale 1 rather than the device settings.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSetting();
	}

	// 初始化设置
	private void initSetting() {
		WebSettings webSetting = this.getSettings();

		// 设置是否支持viewport属性
		webSetting.setUseWideViewPort(true);
		// 设置是否使用overview mode 加载页面
		webSetting.setLoadWithOverviewMode(true);
		// 设置布局算法
		webSetting
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 设置是否展示缩放控件
		webSetting.setBuiltInZoomControls(false);
		// 设置是否支持多窗口
		webSetting.setSupportMultipleWindows(false);
		// 设置是否允许数据库
		webSetting.setDatabaseEnabled(false);
		// 设置是否允许JS执行
		webSetting.setJavaScriptEnabled(true);
		// 设置是否启动网页数据库
		webSetting.setDatabaseEnabled(true);
		// 设置是否允许定位
		webSetting.setGeolocationEnabled(true);
		// 是否开启本地DOM存储
		webSetting.setDomStorageEnabled(true);
		// 设置是否支持缩放
		webSetting.setSupportZoom(false);

		// 清空网页存储数据、缓存和表单数据
		WebStorage.getInstance().deleteAllData();
		// Passing true clears cached files on disk as well as in memory.
		this.clearCache(true);
		this.clearFormData();
		// 禁用ApplicationCache
		webSetting.setAppCacheEnabled(false);
		// 设置是否可以访问文件
		webSetting.setAllowFileAccess(true);
		// 以兼容模式允许混合内容加载(Android L or above)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSetting
					.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// 在UserAgent后追加应用标识
		webSetting.setUserAgentString(webSetting.getUserAgentString()
				+ "; yuequ");

		// Returning true marks each long press as handled, so the WebView's own long-press
		// handling does not run.
		this.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

	}
}
