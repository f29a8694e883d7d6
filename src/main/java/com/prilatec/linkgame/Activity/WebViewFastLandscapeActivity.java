/*
 * Shows a game page full screen in a WebView managed by BaseFastWebViewActivity, with its own
 * layout set up before the base onCreate runs. It preloads a rewarded ad but shows no
 * interstitial. The address is resolved once and loaded. A "mingames" link opens in
 * WebViewX5GameActivity once the rewarded ad completes.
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
import com.prilatec.linkgame.databinding.ActivityWebViewX5Binding;

public class WebViewFastLandscapeActivity extends BaseFastWebViewActivity {
	/**
	 * A fallback address shared by every instance in the process. It must be set before onCreate
	 * runs.
	 */
	public static String urlHostLaunch = "";

	public static void go(Activity activity, String url) {
		App.go(activity, WebViewFastLandscapeActivity.class, "url", url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityWebViewX5Binding ui = ActivityWebViewX5Binding.inflate(getLayoutInflater());
		// The layout is attached before super.onCreate, so the base class's onCreate already runs
		// with this view hierarchy in place.
		setContentView(ui.getRoot());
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

				// Returning true stops this WebView from navigating; the new screen is started
				// only by the ad callback.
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
			// Precedence is the existing urlHost, then this extra, then urlHostLaunch, then the
			// fixed default, which guarantees a non-empty address.
			String urlBundle = App.getBundleValue(this, "url");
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

		mWebView.loadUrl(urlHost);
	}
}
