/*
 * Opens a game url full screen on the X5 WebView. go passes the url as the "url" extra, and
 * onCreate reads it back and loads it.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.prilatec.libs.utils.App;

/** The game opened after a reward, on the X5 WebView. */
public class WebViewX5GameActivity extends BaseWebViewX5GameActivity {
    public static void go(Activity activity, String url) {
        App.go(activity, WebViewX5GameActivity.class, "url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent has set the WebView as the content view.
        App.windowFull(this);
        urlHost = App.getBundleValue(this, "url");
        mWebView.loadUrl(urlHost);
    }
}
