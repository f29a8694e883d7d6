/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.app.Activity;

import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.listener.SxwlSdkInterstitialListener;
import com.sxwl.ads.req.SxwlInterstitialRequest;

public class SxwlInterstitial extends SxwlAd {
    private final SxwlInterstitialRequest request;
    private final SxwlSdkInterstitialListener listener;
    private boolean ready;

    public SxwlInterstitial(Activity activity, SxwlInterstitialRequest request, SxwlSdkInterstitialListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        SxwlError error = loadError(request);
        if (error != null) {
            listener.onLoadError(error, error.toString());
            return;
        }
        ready = true;
        listener.onLoadSuccess(request.getPlacementId());
    }

    public boolean isReady() {
        return ready;
    }

    public void showInterstitialAd() {
        if (!ready) {
            listener.onPlayError(new SxwlError(NOT_READY, "not loaded"), "not loaded");
            return;
        }
        ready = false;
        listener.onPlayStart();
        listener.onPlayEnd();
        listener.onClosed();
    }
}
