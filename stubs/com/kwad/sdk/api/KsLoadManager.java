/* Stand-in for the Kuaishou ad SDK (KsAdSDK), which no registry serves: loads answer at once, with no network. */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/** Fills every scene once the SDK has started. */
public class KsLoadManager {
    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private static final int NOT_STARTED = 40003;

    /**
     * Listener callbacks run inside this call and finish before it returns, whereas the real
     * Kuaishou SDK answers a load later, after a network request; code that expects the callback
     * after load returns sees a different order here.
     */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!KsAdSDK.started) {
            listener.onError(NOT_STARTED, "sdk not started");
            return;
        }
        listener.onRequestResult(1);
        listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!KsAdSDK.started) {
            listener.onError(NOT_STARTED, "sdk not started");
            return;
        }
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        listener.onRewardVideoResult(ads);
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!KsAdSDK.started) {
            listener.onError(NOT_STARTED, "sdk not started");
            return;
        }
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }
}
