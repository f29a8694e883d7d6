/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.listener.SxwlSdkSplashListener;
import com.sxwl.ads.req.SxwlSplashRequest;

/** A splash that covers its container with a placeholder and closes itself. */
public class SxwlSplash extends SxwlAd {
    private final Activity activity;
    private final SxwlSplashRequest request;
    private final SxwlSdkSplashListener listener;

    public SxwlSplash(Activity activity, SxwlSplashRequest request, SxwlSdkSplashListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        SxwlError error = loadError(request);
        if (error != null) {
            listener.onLoadError(error, error.toString());
            return;
        }
        listener.onLoadSuccess(request.getPlacementId());
        View view = placeholder(activity, "开屏广告", 0xFF00695C);
        view.setOnClickListener(v -> listener.onClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onShow();
        new Handler(Looper.getMainLooper()).post(() -> {
            container.removeView(view);
            listener.onClosed();
        });
    }
}
