/*
 * Inflates the single-WebView layout with no parent and resolves the WebView by id once, so the
 * activity reads it as a field while getRoot returns the inflated tree.
 */
package com.prilatec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.prilatec.linkgame.R;

/** View binding for activity_web_view_x5.xml, in the form the Android build generates. */
public final class ActivityWebViewX5Binding {
    private final View rootView;
    public final WebView webView;

    private ActivityWebViewX5Binding(View rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.webView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWebViewX5Binding inflate(LayoutInflater inflater) {
        return new ActivityWebViewX5Binding(inflater.inflate(R.layout.activity_web_view_x5, null, false));
    }
}
