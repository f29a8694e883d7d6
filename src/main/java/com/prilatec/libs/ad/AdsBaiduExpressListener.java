/*
 * Receives load events for one ExpressInterstitialAd that AdsBaidu.showInterstitialSuccess
 * creates. Most callbacks only call App.v. onAdCacheSuccess shows the cached ad on activity, then
 * posts an eCPM record keyed by sgAdId to /api/ad_ecpm/ad_log and toasts the server's reply msg on
 * that.
 */
package com.prilatec.libs.ad;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.prilatec.libs.utils.App;

import java.util.Map;

class AdsBaiduExpressListener implements ExpressInterstitialListener {
    final AdsBaidu ads;
    final ExpressInterstitialAd expressInterstitialAd;
    final Activity activity;
    final String sgAdId;
    final Activity that;

    AdsBaiduExpressListener(
            final AdsBaidu ads,
            final ExpressInterstitialAd expressInterstitialAd,
            final Activity activity,
            final String sgAdId,
            final Activity that) {
        this.ads = ads;
        this.expressInterstitialAd = expressInterstitialAd;
        this.activity = activity;
        this.sgAdId = sgAdId;
        this.that = that;
    }

    @Override
    public void onADLoaded() {
        App.v("百度联盟 插屏 onADLoaded");
        // The eCPM level is read only once loading has finished.
        if (expressInterstitialAd != null) {
            App.v("ecpm=" + expressInterstitialAd.getECPMLevel());

        }
    }

    @Override
    public void onAdClick() {
        App.v("百度联盟 插屏 onAdClick");
    }

    @Override
    public void onAdClose() {
        App.v("百度联盟 插屏 onAdClose");
    }

    @Override
    public void onAdFailed(int errorcode, String reason) {
        App.v("百度联盟 插屏 onLoadFail reason:" + reason + "errorCode:" + errorcode);
    }

    @Override
    public void onNoAd(int errorcode, String reason) {
        App.v("百度联盟 插屏 onNoAd reason:" + reason + "errorCode:" + errorcode);
    }

    @Override
    public void onADExposed() {
        App.v("百度联盟 插屏 onADExposed");
    }

    @Override
    public void onADExposureFailed() {
        App.v("百度联盟 插屏 onADExposureFailed");
    }

    @Override
    public void onAdCacheSuccess() {
        App.v("百度联盟 插屏 onAdCacheSuccess");

        // 插屏广告缓存完成后展示
        // activity即广告展示时的承载页面
        expressInterstitialAd.show(activity);
        App.v("百度联盟 广告插屏 广告成功展示");
        // The record holds the placement's sgAdId, a fixed state text, an empty json field and the
        // eCPM level, read right after show() has been called.
        Map p = App.buildParams();
        p.put("json", "");
        p.put("state_text", "百度联盟 广告插屏 广告成功展示");
        p.put("sg_ad_id", sgAdId);
        p.put("eCPM", expressInterstitialAd.getECPMLevel());
        App.posts("/api/ad_ecpm/ad_log",
                p
                , params_ret -> {
                    // Either outcome toasts the server's msg on that; the early return only skips
                    // the second toast call.
                    if (params_ret.isFail()) {
                        App.toast(that, params_ret.value("msg"));
                        return;
                    }
                    App.toast(that, params_ret.value("msg"));
                });
    }

    @Override
    public void onAdCacheFailed() {
        App.v("百度联盟 插屏 onAdCacheFailed");
    }

    @Override
    public void onLpClosed() {
        App.v("百度联盟 插屏 onLpClosed");
    }
}
