package com.prilatec.libs.ad;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

import java.util.List;

/**
 * Load listener used by loadReward. Only a non-empty result replaces ads.mRewardVideoAd. Errors
 * and empty lists go to the stored fail, then complete; success and the rest are kept for the
 * reload after dismissal.
 */
class AdsKuaishou$9 implements KsLoadManager.RewardVideoAdListener {
    final AdsKuaishou ads;
    final boolean[] adFinish;
    final String sgAdId;
    final Activity that;
    final Activity activity;
    final Action success;
    final Action1 fail;
    final Action complete;
    AdsKuaishou$9(final AdsKuaishou ads, final boolean[] adFinish, final String sgAdId, final Activity that, final Activity activity, final Action success, final Action1 fail, final Action complete) { this.ads = ads; this.adFinish = adFinish; this.sgAdId = sgAdId; this.that = that; this.activity = activity; this.success = success; this.fail = fail; this.complete = complete; }
@Override
public void onError(int code, String msg) {
    App.v("kuaishou Reward onError 激励视频广告请求失败: " + code + msg);
    if (fail != null) fail.invoke(msg);
    if (complete != null) complete.invoke();
}

@Override
public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
    //adList 返回广告素材数据
    App.v("kuaishou Reward onRewardVideoResult 激励视频广告数据请求成功: ");
}

@Override
public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
    if (adList != null && adList.size() > 0) {
        App.v("kuaishou Reward onRewardVideoAdLoad 激励视频广告数据请求且资源缓存成功: ");
        // Only the first ad is kept. Its interaction listener is attached right away so that a
        // later show reports its outcome.
        ads.mRewardVideoAd = adList.get(0);

        ads.mRewardVideoAd.setRewardAdInteractionListener(new AdsKuaishou$9$1(this));
    } else {
        App.v("kuaishou Reward onRewardVideoAdLoad fail 0 激励视频广告数据请求且资源缓存失败: ");
        if (fail != null) fail.invoke("no ad");
        if (complete != null) complete.invoke();
    }
}
    }
