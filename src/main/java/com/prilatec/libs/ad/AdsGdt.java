/*
 * Shows full-screen interstitial, half-screen interstitial, reward-video and splash ads through
 * the GDT SDK, and banner ads through the TT SDK. Each time it first asks the app's server which
 * ad slot to use. Every show or load method posts to a server endpoint and reads the data object's
 * ad_id (and usually its id, used for reporting). It then builds the SDK ad object and wires its
 * listener back to the caller's Action callbacks. Rewarded video is split in two: loadReward
 * preloads into rvad and reloads after each close, while showRewardSuccess installs the finish and
 * close handlers and plays the preloaded ad.
 */
package com.prilatec.libs.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;
import com.prilatec.libs.utils.App.JsonValue;
import com.prilatec.libs.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The last created SDK ad objects live in fields so that listener callbacks, which run after the
 * asynchronous load, and later calls such as showRewardSuccess can reach them.
 */
public class AdsGdt extends AdsBase {
    RewardVideoAD rvad;
    SplashAD splashAD;
    UnifiedInterstitialAD iad;
    /**
     * Set only once GDTAdSdk.start reports success. A failed config request or SDK start leaves it
     * false, so the next initSDKAd call fetches the config again.
     */
    private Boolean isSdkOk = false;

    @Override
    public void initSDKAd(Activity activity, Action ok, Action err) {
        // Shared success path for both the already-started case and the freshly-started case.
        Action act = () -> {
            isSdkOk = true;
            if (ok != null) ok.invoke();
        };
        if (isSdkOk) {
            act.invoke();
        } else {
            // The config response must carry data.app_id. A response marked failed shows its msg
            // as a toast and goes to err without touching the SDK.
            App.postsHtml("/api/ad_config/config", null, v -> {
                if (v.isFail()) {
                    App.toast(activity, v.value("msg"));
                    App.v(v.value("msg"));
                    if (err != null) err.invoke();
                    return;
                }
                v = v.obj("data");
                String id = v.value("app_id");
                String key = v.value("app_key");
                // The SDK is registered with the app id through initWithoutStart and only then
                // started. ok is deferred until onStartSuccess, so work done in ok runs after the
                // start has completed.
                MultiProcessFlag.setMultiProcess(false);
                GDTAdSdk.initWithoutStart(activity.getApplicationContext(), id);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        act.invoke();
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                        if (err != null) err.invoke();
                    }
                });
            }, s -> {
                // A request-level failure (the second callback) goes to err just like a
                // server-reported failure.
                if (err != null) err.invoke();
            });
        }
    }

    /**
     * Builds load parameters whose dev-extra map tags the request with the given scene under
     * custom_key, e.g. getLoadAdParams("reward_video") for the rewarded video below. Each call
     * makes a new map and a new LoadAdParams.
     */
    public static LoadAdParams getLoadAdParams(String scene) {
        Map<String, String> map = new HashMap<>(); // 开发者自定义的字段
        map.put("custom_key", scene);
        map.put("staIn", "com.qq.e.demo"); // 应用的包名，仅用于 Demo
        map.put("thrmei", "aaaa_bbbb_cccc_dddd"); // 设备的唯一标识，仅用于 Demo
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(map);
        return loadAdParams;
    }
   
    /**
     * Shows a full-screen interstitial as soon as it is received. A failed config request or no
     * fill calls err then actionClose. A closed ad calls actionFinish then actionClose, so
     * actionFinish runs only after the ad was actually shown and closed.
     */
    @Override
    public void showInterstitialSuccess(Activity activity, Action actionFinish, Action1<String> err, Action actionClose) {
        App.posts("/api/ad/app_ad_new_intersititial", App.buildParams(), v -> {
            if (v.isFail()) {
                if (err != null) err.invoke("未初始化");
                if (actionClose != null) actionClose.invoke();
                return;
            }
            // data.ad_id is the GDT placement. data.id is the server's own record id, sent back in
            // the exposure report as staff_enter_id.
            JsonValue jv_app_ad_interstitial = v.obj("data");
            String ad_id = jv_app_ad_interstitial.value("ad_id");
            String sgAdId = jv_app_ad_interstitial.value("id");
            setAdFilter(jv_app_ad_interstitial);
            // Assigned to the iad field because the anonymous listener needs a reference to call
            // show() on, and a local variable cannot be referenced inside its own initializer.
            iad = new UnifiedInterstitialAD(activity, ad_id, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    App.v("gdt 广告插屏广告 加载 准备就绪");
                    // There is no separate readiness wait: the ad is shown right in the receive
                    // callback.
                    iad.show();
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    App.v("gdt 广告插屏广告 加载 未填充");
                    if (err != null) err.invoke(adError.getErrorMsg());
                    if (actionClose != null) actionClose.invoke();
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {
                    App.v("gdt 广告插屏广告 加载 展示");

                    // Each exposure is reported to the server with isClick set to "1" and the
                    // server's id for this slot. The server's reply msg is toasted whether it
                    // reports success or failure.
                    Map<String,Object> map= App.buildParams();
                    map.put("staff_enter_id",sgAdId);
                    map.put("isClick","1");
                    App.posts("/api/ad/ad_click_admob_sg",map,(App.JsonValue value)->{
                        App.toast(activity,value.value("msg"));
                    });
                }

                @Override
                public void onADClicked() {
                    App.v("gdt 广告插屏广告 加载 被点击");
                    App.toast(activity, "已点击广告");
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    App.v("gdt 广告插屏广告 加载 关闭");
                    App.toast(activity, "关闭广告");
                    // actionFinish precedes actionClose, so the caller sees the completion before
                    // the teardown.
                    if (actionFinish != null) actionFinish.invoke();
                    if (actionClose != null) actionClose.invoke();
                }

                @Override
                public void onRenderFail() {

                }

                @Override
                public void onRenderSuccess() {

                }
            });

            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });

            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            });
            // Uses the scene tag full_screen_interstitial, then loadFullScreenAD. Loading starts
            // only after all listeners are attached.
            iad.setLoadAdParams(getLoadAdParams("full_screen_interstitial"));
            iad.loadFullScreenAD();
        });
    }

    /**
     * Half-screen variant of showInterstitialSuccess that uses loadAD and the scene tag
     * interstitial, and shows no toasts. The server report is sent when video playback starts
     * rather than on exposure, so an image ad in this path sends no report.
     */
    public void showInterstitialSuccess_banping(Activity activity, Action actionFinish, Action1<String> err, Action actionClose) {
        App.posts("/api/ad/app_ad_new_intersititial", App.buildParams(), v -> {
            if (v.isFail()) {
                if (err != null) err.invoke("未初始化");
                if (actionClose != null) actionClose.invoke();
                return;
            }
            JsonValue jv_app_ad_interstitial = v.obj("data");
            String ad_id = jv_app_ad_interstitial.value("ad_id");
            String sgAdId = jv_app_ad_interstitial.value("id");
            setAdFilter(jv_app_ad_interstitial);
            iad = new UnifiedInterstitialAD(activity, ad_id, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    App.v("gdt 广告插屏广告 加载 准备就绪");
                    if (iad.getAdPatternType() != AdPatternType.NATIVE_VIDEO) iad.show(); // a video shows once ready
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    App.v("gdt 广告插屏广告 加载 未填充");
                    if (err != null) err.invoke(adError.getErrorMsg());
                    if (actionClose != null) actionClose.invoke();
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {
                    App.v("gdt 广告插屏广告 加载 展示");
                }

                @Override
                public void onADClicked() {
                    App.v("gdt 广告插屏广告 加载 被点击");
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    App.v("gdt 广告插屏广告 加载 关闭");
                    if (actionFinish != null) actionFinish.invoke();
                    if (actionClose != null) actionClose.invoke();
                }

                @Override
                public void onRenderFail() {

                }

                @Override
                public void onRenderSuccess() {

                }
            });

            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });

            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {
                    // Second show path, for the NATIVE_VIDEO ads that onADReceive skipped.
                    iad.show();
                }

                @Override
                public void onVideoStart() {
                    // Same report fields as the full-screen exposure report, sent here at video
                    // start.
                    Map<String,Object> map= App.buildParams();
                    map.put("staff_enter_id",sgAdId);
                    map.put("isClick","1");
                    App.posts("/api/ad/ad_click_admob_sg",map,(App.JsonValue value)->{
                        App.toast(activity,value.value("msg"));
                    });
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            });
            iad.setLoadAdParams(getLoadAdParams("interstitial"));
            iad.loadAD();
        });
    }


    /**
     * Banner display with no callbacks: a config failure, a load error and a render failure are
     * all left without any action, and nothing is reported to the caller.
     */
    @Override
    public void showBanner(Activity activity, ViewGroup viewGroup) {
        App.posts("/api/ad/app_ad_banner", null, v -> {
            if (v.isFail()) {
                return;
            }
            JsonValue jv_app_ad_banner = v.obj("data");
            String ad_id = jv_app_ad_banner.value("ad_id");
            setAdFilter(jv_app_ad_banner);
            String userId = App.getUserId();

            // Banner ads come from the TT SDK's ad manager rather than GDT; only the placement id
            // comes from the server.
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Asks for one ad whose image is screen-wide and 150 dp tall (converted to pixels),
            // and whose express view is screen-wide in dp with height 0.
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(ad_id)
                    //期望模板广告view的size,单位dp 请根据广告位真实宽高
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150.0F))
                    .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0.0F)
                    .setAdCount(1)
                    .build();
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // Only the first ad is used. A null or empty list ends the call with nothing
                    // shown.
                    if (list != null && !list.isEmpty()) {
                        TTNativeExpressAd ad = list.get(0);
                        ad.render();
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                App.toast(activity, "已点击广告");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                // The ad view is inserted only when the SDK reports it shown,
                                // replacing anything already in viewGroup, so repeated calls leave
                                // one banner rather than stacking them.
                                viewGroup.removeAllViews();
                                viewGroup.addView(view);
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {

                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {

                            }
                        });
                    }
                }
            });

        });
    }

    /**
     * Same load as showBanner, but it reports back. A failed config, a load error or a render
     * failure calls err with the message, then actionClose. actionFinish fires on a click rather
     * than on display, and an empty ad list calls none of the callbacks.
     */
    @Override
    public void showBannerSuccess(Activity activity, ViewGroup viewGroup, Action actionFinish, Action1<String> err, Action actionClose) {
        App.posts("/api/ad/app_ad_banner", null, v -> {
            if (v.isFail()) {
                if (err != null) err.invoke(v.value("msg"));
                if (actionClose != null) actionClose.invoke();
                return;
            }
            JsonValue jv_app_ad_banner = v.obj("data");
            String ad_id = jv_app_ad_banner.value("ad_id");
            setAdFilter(jv_app_ad_banner);
            String userId = App.getUserId();

            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(ad_id)
                    //期望模板广告view的size,单位dp 请根据广告位真实宽高
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150.0F))
                    .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0.0F)
                    .setAdCount(1)
                    .build();
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    if (err != null) err.invoke(s);
                    if (actionClose != null) actionClose.invoke();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if (list != null && !list.isEmpty()) {
                        TTNativeExpressAd ad = list.get(0);
                        ad.render();
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                if (actionFinish != null) actionFinish.invoke();
                                App.toast(activity, "已点击广告");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                viewGroup.removeAllViews();
                                viewGroup.addView(view);
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                if (err != null) err.invoke(s);
                                if (actionClose != null) actionClose.invoke();
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {

                            }
                        });
                    }
                }
            });

        });
    }

    @Override
    public void showNative(Activity activity, ViewGroup viewGroup) {

        App.posts("/api/ad/app_ad_native", null, v -> {
            if (v.isFail()) {
                return;
            }
            JsonValue data = v.obj("data");
            String ad_id = data.value("ad_id");
            setAdFilter(data);
            String userId = App.getUserId();
        });
    }

    /**
     * Holds the data object of the latest reward config response; each successful loadReward
     * overwrites it.
     */
    private JsonValue jv_app_ad_reward;

    /**
     * Preloads a rewarded video into rvad without showing it; showRewardSuccess plays it.
     * Finishing and closing go through actionRewardFinish and actionRewardClose, which
     * showRewardSuccess installs. The err and actionClose here cover config and load errors and
     * are passed on to each reload.
     */
    @Override
    public void loadReward(Activity activity, Action actionFinish, Action1<String> err, Action actionClose) {
        App.posts("/api/ad/app_ad_reward", null, v -> {
            if (v.isFail()) {
                if (err != null) err.invoke(v.value("msg"));
                if (actionClose != null) actionClose.invoke();
                return;
            }
            jv_app_ad_reward = v.obj("data");
            String ad_id = jv_app_ad_reward.value("ad_id");
            String sgAdId = jv_app_ad_reward.value("id");
            setAdFilter(jv_app_ad_reward);
            String userId = App.getUserId();

            // A one-element array lets the anonymous listener flip the flag, since captured locals
            // must be effectively final. Each loadReward call gets a fresh flag, so a reward
            // earned on one ad never carries over to the next.
            final boolean[] adFinish = {false};
             this.rvad = new RewardVideoAD(activity, ad_id, new RewardVideoADListener() {
                @Override
                public void onADLoad() {

                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    App.v("gdt 广告激励视频 广告获取奖励");
                    // Only this callback marks the view as earned; closing without it counts as
                    // dropping out.
                    adFinish[0] = true;
                }

                @Override
                public void onADClick() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onADClose() {

                    App.v("gdt 广告激励视频 广告关闭");
                    // Rewarded path: logs the completion to ad_log with the eCPM read from rvad,
                    // the server record id and a state text. It then calls the installed finish
                    // handler without waiting for the log reply.
                    if (adFinish[0]) {
                        Map map = App.buildParams();
                        map.put("json", "");
                        map.put("state_text", "gdt 广告激励视频 广告获取奖励");
                        map.put("sg_ad_id", sgAdId);
                        map.put("eCPM",rvad.getECPM());//gdt进行上报
                        App.posts("/api/ad_ecpm/ad_log", map, value -> {
                            if (value.isFail()) {
                                App.toast(activity, value.value("msg"));
                                return;
                            }
                            App.toast(activity, value.value("msg"));
                        });
                        if(actionRewardFinish!=null)
                            actionRewardFinish.invoke();
                    } else {
                        App.toast(activity, "关闭广告");
                        if(actionRewardClose!=null)
                            actionRewardClose.invoke();
                    }
                    // Reloads with the same callbacks after every close, rewarded or not, so a
                    // fresh ad is loading for the next showRewardSuccess. The reload assigns a new
                    // rvad once its config request succeeds.
                    loadReward(activity, actionFinish, err, actionClose);
                }

                @Override
                public void onError(AdError adError) {
                    App.v("gdt onError 激励视频错误" + adError.getErrorMsg());
                    // A load or play error passes the SDK message to err; this path does not start
                    // a reload.
                    if (err != null) err.invoke(adError.getErrorMsg());
                    if (actionClose != null) actionClose.invoke();
                }
            },true);
            rvad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });

            // Server-side verification carries the current user id and a fixed custom-data string.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data") //这是服务器端验证所需要的自定义参数，当广告曝光后会到达服务器端
                    .setUserId(userId) //这是服务器端验证所需用户标识信息
                    .build();

            rvad.setServerSideVerificationOptions(options);
            rvad.setLoadAdParams(getLoadAdParams("reward_video"));
            // Loading starts only after the listener, the verification options and the load params
            // are set.
            rvad.loadAD();
        });

    }

    /**
     * Plays the ad preloaded by loadReward. A rewarded close calls actionFinish then actionClose,
     * and a close without a reward calls err(dropOut) then actionClose. If no ad exists yet it
     * reports noInit, and if isValid rejects the ad it reports noReady; each of these is followed
     * by actionClose.
     */
    @Override
    public void showRewardSuccess(Activity activity, Action actionFinish, Action1<IAds.ERewardState> err, Action actionClose) {
        // The handlers are installed before the checks and replace those of any earlier call.
        // loadReward's close handler reads them at the moment the ad closes.
        actionRewardFinish=()->{
            if (actionFinish != null) actionFinish.invoke();
            if (actionClose != null) actionClose.invoke();
        };
        actionRewardClose=()->{
            if (err != null) err.invoke(IAds.ERewardState.dropOut);
            if (actionClose != null) actionClose.invoke();
        };
        // rvad stays null until a loadReward config request has succeeded and created the ad.
        if (rvad == null) {
            App.v("gdt 广告激励视频播放逻辑 加载失败直接跳过");
            if (err != null) err.invoke(IAds.ERewardState.noInit);
            if (actionClose != null) actionClose.invoke();
            return;
        }
        if (!rvad.isValid()) {
            App.v("gdt 广告激励视频播放逻辑 没有准备好");
            if (err != null) err.invoke(IAds.ERewardState.noReady);
            if (actionClose != null) actionClose.invoke();
            return;
        }

        rvad.showAD();
    }

 
    /**
     * Stores the callback in actionSplashFinish, then fetches a full-screen splash ad. A config
     * failure, a dismissal and a no-fill each go to jumpMainActivity.
     */
    @Override
    public void showSplash(Activity activity, Action actionSplashFinish) {
        this.actionSplashFinish=actionSplashFinish;
        App.posts("/api/ad/app_ad_splash", null, v -> {
            if (v.isFail()) {
                jumpMainActivity();
                return;
            }
            JsonValue jv_app_ad_splash = v.obj("data");
            String ad_id = jv_app_ad_splash.value("ad_id");
            String sgAdId = jv_app_ad_splash.value("id");
            setAdFilter(jv_app_ad_splash);
            String userId = App.getUserId();
            splashAD = new SplashAD(activity, ad_id, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    jumpMainActivity();
                }

                @Override
                public void onADExposure() {
                    App.v("gdt 广告开屏广告 加载 展示");

                    // Same exposure report as the full-screen interstitial.
                    Map<String,Object> map= App.buildParams();
                    map.put("staff_enter_id",sgAdId);
                    map.put("isClick","1");
                    App.posts("/api/ad/ad_click_admob_sg",map,(App.JsonValue value)->{
                        App.toast(activity,value.value("msg"));
                    });
                }

                @Override
                public void onADLoaded(long l) {
                    // Showing waits for onADLoaded because fetchFullScreenAdOnly below only
                    // fetches. The ad is drawn over the activity's decor view.
                    splashAD.showFullScreenAd(App.getActivityWindowsDecorView(activity));
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    jumpMainActivity();
                }
            });
            splashAD.fetchFullScreenAdOnly();
        });
    }

    /**
     * Reads the slot's ad_id and ad_with_min_price. When the price is non-empty it is parsed as an
     * int, and a parse failure on a value such as "12.5" or "abc" is caught, so a bad price never
     * stops the caller from loading the ad.
     */
    public void setAdFilter(JsonValue value) {
        String ad_id = value.value("ad_id");
        String showPrice = value.value("ad_with_min_price");
        if(showPrice!=null&&!showPrice.isEmpty())
            try {
                Integer.parseInt(showPrice);
            }catch (Exception e){

            }
    }

}
