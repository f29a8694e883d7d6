/*
 * Passes TTAdNative reward-video load results to an AdsCsj instance: each loaded or cached ad is
 * stored in its mTTRewardVideoAd field, and on load the caller's callbacks and sgAdId are handed
 * to loadRewardListen; a failed load goes to fail, then complete_state_error. The callbacks are
 * fixed when the listener is constructed.
 */
package com.prilatec.libs.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

class AdsCsjRewardListener implements TTAdNative.RewardVideoAdListener {
    final AdsCsj astatic;
    final Activity activity;
    final Action success;
    final Action1<String> fail;
    final Action complete_state_error;
    final String sgAdId;

    AdsCsjRewardListener(
            final AdsCsj astatic,
            final Activity activity,
            final Action success,
            final Action1<String> fail,
            final Action complete_state_error,
            final String sgAdId) {
        this.astatic = astatic;
        this.activity = activity;
        this.success = success;
        this.fail = fail;
        this.complete_state_error = complete_state_error;
        this.sgAdId = sgAdId;
    }

    @Override
    public void onError(int i, String s) {
        if (fail != null) fail.invoke(s);
        if (complete_state_error != null) complete_state_error.invoke();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        // Assigned before loadRewardListen runs, so the field already holds this ad when that call
        // starts.
        astatic.mTTRewardVideoAd = ad;
        App.v("穿山甲激励视频加载 开始");

        astatic.loadRewardListen(activity, success, fail, complete_state_error, sgAdId);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // The cached callback overwrites the field with the instance passed here.
        astatic.mTTRewardVideoAd = ad;
        App.v("穿山甲激励视频加载 完成 可在该回调后进行广告展示");
    }
}
