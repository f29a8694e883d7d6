package com.prilatec.libs.android.ui.jsinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.Activity.WebViewActivity;

/**
 * The bridge a page reaches as window.android. Its methods run on the WebView's JavaScript
 * thread.
 */
public class JsInterface {
    private final Activity activity;
    private final WebView webView;

    public JsInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Runs the script in the page, on the UI thread. */
    public void callJsMethod(String script) {
        App.getHandler().post(() -> webView.evaluateJavascript(script, null));
    }

    /** Opens the url in a plain page screen. */
    @JavascriptInterface
    public void goWebViewActivityUrl(String url) {
        WebViewActivity.go(activity, url);
    }
}
