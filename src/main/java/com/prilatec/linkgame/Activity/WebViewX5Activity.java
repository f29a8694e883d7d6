/*
 * Shows a game page full screen using the com.tencent.smtt.sdk WebView classes, with an
 * interstitial on entry and a preloaded rewarded ad. onCreate resolves the address once, falling
 * through to a fixed default, and loads it. A clicked "mingames" link other than the current
 * address is cancelled here and opened in WebViewX5GameActivity after the rewarded ad callback.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prilatec.libs.utils.Ads;
import com.prilatec.libs.utils.App;

public class WebViewX5Activity extends BaseWebViewX5GameActivity {
	/**
	 * A fallback address shared by all instances. It takes effect only if it is set before
	 * onCreate and urlHost and the "url" extra are empty.
	 */
	public static String urlHostLaunch = "";

	public static void go(Activity activity,String url) {
		App.go(activity,WebViewX5Activity.class,"url",url);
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

            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
				String url = request.getUrl().toString();
				// The current address is handed to the superclass, so reloading or redirecting
				// back to it stays in this WebView.
				if (url.equals(urlHost)) {
					return super.shouldOverrideUrlLoading(webView, request);
				}

				// For example, ".../mingames/x.html" returns true, leaving the current page shown
				// until the ad callback opens x.html in the new screen.
				if (url.contains("mingames")) {
					Ads.showReward(getActivity(), () -> {
						WebViewX5GameActivity.go(getActivity(), url);
					});
					return true;//true表示此事件在此处被处理
				}
				return false;//返回false,表示此url默认由系统处理
			}			
			
			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				System.out.println("\u5f00\u59cb\u52a0\u8f7d\u4e86");
				App.v("webView\u52a0\u8f7d\u5730\u5740:" + s);
			}
			
			@Override
			public void onPageFinished(WebView view, String s) {
				App.v("webView \u7ed3\u675f\u52a0\u8f7d:" + s);
			}
		});

		// 页面链接
		if (urlHost.isEmpty()) {
			// This runs only when urlHost is empty, so an address already held is kept. After this
			// extra come urlHostLaunch and then the fixed default.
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
