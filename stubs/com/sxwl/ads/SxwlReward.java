/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.app.Activity;

import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.listener.SxwlSdkRewardListener;
import com.sxwl.ads.req.SxwlRewardRequest;

import java.util.HashMap;

/** A reward video that plays to its end when shown, once per load. */
public class SxwlReward extends SxwlAd {
    private final SxwlRewardRequest request;
    private final SxwlSdkRewardListener listener;
    private boolean ready;

    public SxwlReward(Activity activity, SxwlRewardRequest request, SxwlSdkRewardListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadRewardAd() {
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

    public void show(Activity activity, HashMap<String, Object> scene) {
        if (!ready) {
            listener.onPlayError(new SxwlError(NOT_READY, "not loaded"), "not loaded");
            return;
        }
        ready = false;
        listener.onPlayStart();
        listener.onPlayEnd();
        listener.onGetRewarded(request.getPlacementId(), new SxwlAdRewardVerify(true));
        listener.onClosed();
    }
}
