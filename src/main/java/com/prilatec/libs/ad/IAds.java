/*
 * Declares what a provider offers: SDK start-up, then interstitial, banner, native, reward video
 * and splash display, each reporting back through Action callbacks. Callers start the SDK with
 * initSDKAd and show from its ok action, as Ads does.
 */
package com.prilatec.libs.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

/** What every ad provider does. */
public interface IAds {
    /** Why a reward video gave no reward. */
    enum ERewardState { dropOut, noInit, noReady, fail }

    void initSDKAd(Activity activity, Action ok);

    void initSDKAd(Activity activity, Action ok, Action err);

    void showInterstitialSuccess(Activity activity, Action actionFinish, Action1<String> err, Action actionClose);

    void showBanner(Activity activity, ViewGroup viewGroup);

    void showBannerSuccess(Activity activity, ViewGroup viewGroup, Action actionFinish, Action1<String> err, Action actionClose);

    void showNative(Activity activity, ViewGroup viewGroup);

    /**
     * Fills the provider's ready video; the callbacks report this load, not a later show.
     */
    void loadReward(Activity activity, Action actionFinish, Action1<String> err, Action actionClose);

    /**
     * err receives an ERewardState saying why no reward came. AdsCsj, for example, reports noInit
     * when no video is loaded and dropOut when the video closes unwatched.
     */
    void showRewardSuccess(Activity activity, Action actionFinish, Action1<ERewardState> err, Action actionClose);

    void showSplash(Activity activity, Action actionSplashFinish);

    void setAdFilter(App.JsonValue value);
}
