/*
 * Makes the X5 WebView in code and sets it as the whole content view, with JavaScript and DOM
 * storage on. Subclasses set urlHost and load it into mWebView.
 */
package com.prilatec.linkgame.Activity;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/** A game screen on the Tencent X5 WebView, filling the screen. */
public class BaseWebViewX5GameActivity extends BaseActivity {
    protected WebView mWebView;
    protected String urlHost = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
