package com.prilatec.libs.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

/**
 * The state every provider shares: the reward video's and the splash's outcome actions, which a
 * provider's show call sets and its SDK listeners run.
 */
public abstract class AdsBase implements IAds {
    protected Action actionRewardFinish;
    protected Action actionRewardClose;
    protected Action actionSplashFinish;
    private boolean splashDone;

    @Override
    public void initSDKAd(Activity activity, Action ok) {
        initSDKAd(activity, ok, null);
    }

    @Override
    public void showBanner(Activity activity, ViewGroup viewGroup) {
        showBannerSuccess(activity, viewGroup, null, null, null);
    }

    /** A provider without banners reports the banner failed. */
    @Override
    public void showBannerSuccess(Activity activity, ViewGroup viewGroup, Action actionFinish, Action1<String> err, Action actionClose) {
        if (err != null) err.invoke("no banner");
        if (actionClose != null) actionClose.invoke();
    }

    @Override
    public void showNative(Activity activity, ViewGroup viewGroup) {
    }

    @Override
    public void showInterstitialSuccess(Activity activity, Action actionFinish, Action1<String> err, Action actionClose) {
    }

    @Override
    public void showSplash(Activity activity, Action actionSplashFinish) {
        this.actionSplashFinish = actionSplashFinish;
        jumpMainActivity();
    }

    @Override
    public void setAdFilter(App.JsonValue value) {
    }

    /** Ends the splash: the main screen opens and the finish action runs, once per provider (a splash is shown once a start). */
    protected void jumpMainActivity() {
        if (splashDone) return;
        splashDone = true;
        Context context = App.getContext();
        context.startActivity(new Intent(context, App.mainActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (actionSplashFinish != null) actionSplashFinish.invoke();
    }

    /** The splash was closed by its own skip or close control. */
    protected void jumpWhenCanClick() {
        jumpMainActivity();
    }
}
