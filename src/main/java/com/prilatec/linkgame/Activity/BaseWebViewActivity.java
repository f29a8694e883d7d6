package com.prilatec.linkgame.Activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.R;

/** A WebView filling the screen, with JavaScript and DOM storage on. */
public class BaseWebViewActivity extends BaseActivity {
    protected WebView mWebView;
    /** The page this screen shows. */
    protected String urlHost = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that set its own content view brings its WebView along.
        if (findViewById(R.id.webView) == null) {
            setContentView(R.layout.activity_web_view);
        }
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        App.v("webView load: " + url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack();
        else super.onBackPressed();
    }
}
