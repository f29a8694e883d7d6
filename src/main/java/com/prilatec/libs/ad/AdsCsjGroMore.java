package com.prilatec.libs.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;

/** Pangle's mediation (GroMore) slots: as AdsCsj, with its own load listener. */
public class AdsCsjGroMore extends AdsCsj {
    @Override
    TTAdNative.RewardVideoAdListener rewardListener(Activity activity, Action success, Action1<String> fail, Action complete, String sgAdId) {
        return new AdsCsjGroMoreRewardListener(this, activity, success, fail, complete, sgAdId);
    }
}
