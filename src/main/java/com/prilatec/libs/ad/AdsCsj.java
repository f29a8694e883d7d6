/*
 * Serves Pangle reward videos in three steps: initSDKAd fetches the app id from the backend and
 * starts TTAdSdk once, loadReward asks the backend for a slot and loads a video, and
 * showRewardSuccess plays the video held in mTTRewardVideoAd. The show call stores its outcome
 * actions in the inherited fields. loadRewardListen's close handler later runs one of those
 * actions, logs a rewarded view to the backend and starts the next load. A show finds a video only
 * while mTTRewardVideoAd is filled; the close handler empties it.
 */
package com.prilatec.libs.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

import java.util.Map;

/**
 * Reward videos through the Pangle SDK (TTAdSdk). The load listener, AdsCsjRewardListener, stores
 * the loaded ad in mTTRewardVideoAd and hands it back to loadRewardListen.
 */
public class AdsCsj extends AdsBase {
    TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Becomes true only after the SDK reports success, and is never cleared. Later initSDKAd calls
     * then skip the config request and run ok at once. A failed start leaves it false, so the next
     * call tries again.
     */
    private Boolean isSdkOk = false;

    @Override
    public void initSDKAd(Activity activity, Action ok, Action err) {
        // The flag is set before ok runs, so an ok that calls initSDKAd again takes the fast path.
        Action act = () -> {
            isSdkOk = true;
            if (ok != null) ok.invoke();
        };
        if (isSdkOk) {
            act.invoke();
            return;
        }
        // The config is posted as a form with no parameters. A failed answer, including one that
        // isn't JSON, toasts and logs its msg before err runs. A connection failure goes to the
        // second handler instead, which only runs err.
        App.postsHtml("/api/ad_config/config", null, v -> {
            if (v.isFail()) {
                App.toast(activity, v.value("msg"));
                App.v(v.value("msg"));
                if (err != null) err.invoke();
                return;
            }
            TTAdConfig config = new TTAdConfig.Builder().appId(v.obj("data").value("app_id")).build();
            // Only success marks the SDK ready; fail logs its code and message and leaves isSdkOk
            // false.
            TTAdSdk.init(activity.getApplicationContext(), config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    act.invoke();
                }

                @Override
                public void fail(int code, String msg) {
                    App.v("穿山甲 初始化失败 " + code + " " + msg);
                    if (err != null) err.invoke();
                }
            });
        }, s -> {
            if (err != null) err.invoke();
        });
    }

    /** The load listener that hands the loaded ad back to this provider. */
    TTAdNative.RewardVideoAdListener rewardListener(Activity activity, Action success, Action1<String> fail, Action complete, String sgAdId) {
        return new AdsCsjRewardListener(this, activity, success, fail, complete, sgAdId);
    }

    @Override
    public void loadReward(Activity activity, Action success, Action1<String> fail, Action complete) {
        // No err handler is passed here, so a connection failure arrives as a failed answer.
        // Either way fail gets the msg and complete runs after it.
        App.posts("/api/ad/app_ad_reward", null, v -> {
            if (v.isFail()) {
                if (fail != null) fail.invoke(v.value("msg"));
                if (complete != null) complete.invoke();
                return;
            }
            App.JsonValue data = v.obj("data");
            // The slot data goes to setAdFilter first; the AdsBase version of that method does
            // nothing with it.
            setAdFilter(data);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(data.value("ad_id"))
                    .setUserID(App.getUserId())
                    .build();
            // The backend's id for this slot travels to the listener as sgAdId, and the reward log
            // sends it back as sg_ad_id.
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadRewardVideoAd(adSlot, rewardListener(activity, success, fail, complete, data.value("id")));
        });
    }

    /** Reports the loaded ad's outcome, when it closes, to the actions showRewardSuccess set. */
    void loadRewardListen(Activity activity, Action success, Action1<String> fail, Action complete, String sgAdId) {
        // A one-element array, so the anonymous listener can write it. It starts false, so a close
        // with no reward verification counts as a drop-out.
        final boolean[] adFinish = {false};
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                App.v("穿山甲激励视频 展示");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // The last verification wins, so a later false undoes an earlier true.
                adFinish[0] = rewardVerify;
            }

            @Override
            public void onAdClose() {
                // Cleared before the outcome actions run, so a show started from inside them finds
                // no video and reports noInit.
                mTTRewardVideoAd = null;
                // Example: onRewardVerify(true) followed by onAdClose posts the log and runs
                // actionRewardFinish. An onAdClose with no verification toasts and runs
                // actionRewardClose instead.
                if (adFinish[0]) {
                    Map<String, Object> map = App.buildParams();
                    map.put("json", "");
                    map.put("state_text", "穿山甲 广告激励视频 广告获取奖励");
                    map.put("sg_ad_id", sgAdId);
                    // The log answer's msg is toasted whatever its code. A connection failure also
                    // lands here, as a failed answer carrying the error text.
                    App.posts("/api/ad_ecpm/ad_log", map, value -> App.toast(activity, value.value("msg")));
                    if (actionRewardFinish != null) actionRewardFinish.invoke();
                } else {
                    App.toast(activity, "关闭广告");
                    if (actionRewardClose != null) actionRewardClose.invoke();
                }
                // Each close reloads with the first load's callbacks, so success, fail and
                // complete run again for every refill.
                loadReward(activity, success, fail, complete);
            }
        });
    }

    @Override
    public void showRewardSuccess(Activity activity, Action actionFinish, Action1<IAds.ERewardState> err, Action actionClose) {
        // These are kept in fields because the close handler runs them later. The next show call
        // replaces them.
        actionRewardFinish = () -> {
            if (actionFinish != null) actionFinish.invoke();
            if (actionClose != null) actionClose.invoke();
        };
        actionRewardClose = () -> {
            if (err != null) err.invoke(IAds.ERewardState.dropOut);
            if (actionClose != null) actionClose.invoke();
        };
        // With no loaded video, noInit and close are reported at once. The actions just stored
        // stay set, unused until a later video closes.
        if (mTTRewardVideoAd == null) {
            if (err != null) err.invoke(IAds.ERewardState.noInit);
            if (actionClose != null) actionClose.invoke();
            return;
        }
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }
}
