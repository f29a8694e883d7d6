/*
 * The page comes from the current backend host, shown in the WebView its parent screen sets up.
 */
package com.prilatec.linkgame.Activity;

import android.os.Bundle;

import com.prilatec.libs.utils.App;

/** The backend's registration page. */
public class RegisterActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(App.getHost() + "/api/editor/tag_html/tag/register");
    }
}
