/* Stand-in for the Baidu Mobads SDK, which no registry serves: loads answer at once, with no network. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** Fills every place id; show exposes the ad and closes it. */
public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private RequestParameters requestParameters;
    private boolean cached;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId == null ? "" : adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
        requestParameters = params;
    }

    public void load() {
        if (adPlaceId.isEmpty()) {
            listener.onNoAd(3040, "no ad for an empty place id");
            return;
        }
        cached = true;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    /** The stand-in has no bidding: no price level is known. */
    public String getECPMLevel() {
        return "";
    }

    public void show(Activity activity) {
        if (!cached) {
            listener.onADExposureFailed();
            return;
        }
        cached = false;
        listener.onADExposed();
        listener.onAdClose();
    }
}
