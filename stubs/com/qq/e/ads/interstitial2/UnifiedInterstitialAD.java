/* Stand-in for the Tencent GDT ad SDK, which no registry serves: loads answer at once, with no network. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

/** Fills every slot that has an id: a half-screen load with an image ad, a full-screen one with a video. Show plays it and closes. */
public class UnifiedInterstitialAD {
    private static final int VIDEO_MS = 5000;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private LoadAdParams loadAdParams;
    private boolean loaded;
    private int patternType;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void loadAD() {
        load(AdPatternType.NATIVE_2IMAGE_2TEXT);
    }

    private void load(int patternType) {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError(5004, "no ad for an empty slot"));
            return;
        }
        loaded = true;
        this.patternType = patternType;
        listener.onADReceive();
        listener.onRenderSuccess();
        if (patternType != AdPatternType.NATIVE_VIDEO) return;
        listener.onVideoCached();
        listener.onVideoCached(this);
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoLoading();
            mediaListener.onVideoLoaded(VIDEO_MS);
            mediaListener.onVideoReady();
            mediaListener.onVideoReady(VIDEO_MS);
        }
    }

    public void loadFullScreenAD() {
        load(AdPatternType.NATIVE_VIDEO);
    }

    public int getAdPatternType() {
        return patternType;
    }

    public boolean isValid() {
        return loaded;
    }

    /** Shows a loaded ad once. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null && patternType == AdPatternType.NATIVE_VIDEO) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
        // This stub calls onADClosed right after exposure; the real GDT interstitial calls it only
        // once the user dismisses the ad.
        listener.onADClosed();
    }
}
