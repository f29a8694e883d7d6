package com.prilatec.libs.ad;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.prilatec.libs.utils.App;

import java.util.List;
import java.util.Map;

/**
 * Load listener for the Ks interstitial. It shows the first ad as soon as it loads, then logs the
 * impression with its eCPM and sgAdId to the backend. Errors and empty lists are only logged, and
 * no caller callback runs.
 */
class AdsKuaishou$3 implements KsLoadManager.InterstitialAdListener {
    final AdsKuaishou ads;
    final Activity activity;
    final String sgAdId;
    /**
     * Activity used for toasts. The caller passes the same activity as for display.
     */
    final Activity that;
    AdsKuaishou$3(final AdsKuaishou ads, final Activity activity, final String sgAdId, final Activity that) { this.ads = ads; this.activity = activity; this.sgAdId = sgAdId; this.that = that; }
@Override
public void onError(int code, String msg) {
    App.v("kuaishou onError int:" + code + " str:" + msg);
}

@Override
public void onRequestResult(int adNumber) {
    App.v("kuaishou Interstitial onRequestResult number: " + adNumber);
    //此时说明adNumber个广告请求
}

@Override
public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
    if (adList != null && adList.size() > 0) {
        KsInterstitialAd ksInterstitialAd = adList.get(0);
        App.v("kuaishou Interstitial onInterstitialAdLoad request finish ");

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        ksInterstitialAd.showInterstitialAd(activity, config);

        App.v("kuaishou Interstitial onInterstitialAdLoad 广告插屏 广告成功展示");
        Map<String, Object> params = App.buildParams();
        params.put("json", "");
        params.put("state_text", "快手 广告插屏 广告成功展示");
        params.put("sg_ad_id", sgAdId);
        params.put("eCPM", ksInterstitialAd.getECPM());
        App.posts("/api/ad_ecpm/ad_log", params, value1 -> {
            if (value1.isFail()) {
                App.toast(that, value1.value("msg"));
            } else {
                App.toast(that, value1.value("msg"));
            }
        });
    } else {
        App.v("kuaishou Interstitial onInterstitialAdLoad no ad count 0");
    }
}
    }
