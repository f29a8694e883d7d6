/*
 * Shows a game page full screen in the platform WebView, preloads a rewarded ad and shows no
 * interstitial on entry. onCreate picks the address once and loads it. A clicked "mingames" link
 * other than the current address is held back until the rewarded ad callback, which opens it in
 * WebViewX5GameActivity.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilatec.libs.utils.Ads;
import com.prilatec.libs.utils.App;

public class WebViewAndroidLandscapeActivity extends BaseWebViewGameActivity {
	/**
	 * A fallback address shared by all instances. It must be set before onCreate, and it is used
	 * only if urlHost and the "url" extra are empty.
	 */
	public static String urlHostLaunch = "";

	public static void go(Activity activity,String url) {
		App.go(activity,WebViewAndroidLandscapeActivity.class,"url",url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载激励广告
		loadAdReward();
		App.windowFull(this);
		// 添加页面跳转监听事件
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				// 当前页面 url 直接正常打开
				if (url.equals(urlHost)) {
					return super.shouldOverrideUrlLoading(view, request);
				}

				// This returns true at once, so the current page stays loaded whether or not the
				// ad callback ever runs.
				if (url.contains("mingames")) {
					Ads.showReward(getActivity(), () -> {
						WebViewX5GameActivity.go(getActivity(), url);
					});
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				System.out.println("\u5f00\u59cb\u52a0\u8f7d\u4e86");
				App.v("webView\u52a0\u8f7d\u5730\u5740:" + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				App.v("webView \u7ed3\u675f\u52a0\u8f7d:" + url);
			}
		});

		// 页面链接
		if (urlHost.isEmpty()) {
			// Precedence is the existing urlHost, then this extra (null or empty ignored), then
			// urlHostLaunch, then the fixed default.
			String urlBundle = App.getBundleValue(this,"url");
			if (urlBundle != null && !urlBundle.isEmpty()) {
				urlHost = urlBundle;
			}
		}

		if (urlHost.isEmpty()) {
			if (!urlHostLaunch.isEmpty()) {
				urlHost = urlHostLaunch;
			}
		}

		// 默认页面链接
		if (urlHost.isEmpty()) {
			urlHost = "https://h5.example/mingame/tafangwudihongbao/index.html";
		}

		// 页面链接 没有请求到数据时加载本地的
		if (urlHost.isEmpty()) {
			urlHost = "file:///android_asset/apps/mingames/mingames.html";
		}

		mWebView.loadUrl(urlHost);
	}
}
