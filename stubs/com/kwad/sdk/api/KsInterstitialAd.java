/* Stand-in for the Kuaishou ad SDK (KsAdSDK), which no registry serves: loads answer at once, with no network. */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private boolean shown;

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    /** The stand-in has no bidding: no price is known. */
    public int getECPM() {
        return -1;
    }
}
