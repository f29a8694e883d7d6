/*
 * Hosts a full-screen game page in the platform WebView, shows an interstitial ad on entry and
 * preloads a rewarded ad. onCreate resolves the page address once and loads it. Link clicks then
 * go through the client below, which routes "mingames" links through a rewarded ad into
 * WebViewAndroidGameActivity. Pressing back asks the page to save before the screen closes.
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

public class WebViewAndroidActivity extends BaseWebViewGameActivity {
	/**
	 * A process-wide fallback address shared by every instance. It must be set before onCreate
	 * runs, and it is read only when neither urlHost nor the "url" extra supplies an address.
	 */
	public static String urlHostLaunch = "";

	public static void go(Activity activity,String url) {
		App.go(activity,WebViewAndroidActivity.class,"url",url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 插屏广告
        Ads.showInterstitial(this);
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
				
				// 点击小游戏 显示广告后再打开网址
				if (url.contains("mingames")) {
					Ads.showReward(getActivity(), () -> {
						WebViewAndroidGameActivity.go(getActivity(), url);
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
			// This runs only while urlHost is still empty, so an address already held is kept. The
			// order is then the "url" extra (null or empty skipped), then urlHostLaunch, then the
			// fixed default.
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

	@Override
	public void onBackPressed() {
		// The page saves its data right away; the screen closes after a short delay.
		App.delayed(() -> {super.onBackPressed();}, 200L);
		// Because the close is scheduled first with a 200 ms delay, the page has about that long
		// to run its save handler.
		jsInterface.callJsMethod("android.game_save_data()");
	}
}
