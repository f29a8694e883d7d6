package com.prilatec.linkgame.Activity;

import android.os.Bundle;

import com.prilatec.libs.android.ui.jsinterface.JsInterface;

/** A game screen: the page reaches the app as window.android. */
public class BaseWebViewGameActivity extends BaseWebViewActivity {
    protected JsInterface jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsInterface = new JsInterface(this, mWebView);
        mWebView.addJavascriptInterface(jsInterface, "android");
    }
}
