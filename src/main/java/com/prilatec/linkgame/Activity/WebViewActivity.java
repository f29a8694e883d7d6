/*
 * Opens any url in a plain WebView screen.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.prilatec.libs.utils.App;

/** A plain page: agreements, help, share. */
public class WebViewActivity extends BaseWebViewActivity {
    /**
     * The url travels as the "url" extra, which onCreate reads back into urlHost and loads.
     */
    public static void go(Activity activity, String url) {
        App.go(activity, WebViewActivity.class, "url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlHost = App.getBundleValue(this, "url");
        loadUrl(urlHost);
    }
}
