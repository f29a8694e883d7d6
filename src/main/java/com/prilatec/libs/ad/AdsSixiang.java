/*
 * Each ad hook of AdsBase first asks a backend endpoint for an ad-slot id for that ad type. It
 * then loads the slot through the Sxwl SDK (splash, interstitial, banner, rewarded) or the
 * WindMill native SDK (native feed), and posts shows, clicks and rewards to /api/ad_ecpm/ad_log.
 * initSDKAd is meant to run first: it reads app_id from the config endpoint, initialises SxwlAdSdk
 * and sets isSdkOk so that later calls go straight to the success path. Loaded ad objects live in
 * fields (interstitialAd, bannerView, rewardVideoAd) because the SDK listeners built in the same
 * callback reach back through those fields to show the ad. Every public method returns void, so
 * callers learn outcomes only through the Action callbacks they pass in.
 */
package com.prilatec.libs.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sxwl.ads.SxwlAdRewardVerify;
import com.sxwl.ads.SxwlAdSdk;
import com.sxwl.ads.SxwlBanner;
import com.sxwl.ads.SxwlInterstitial;
import com.sxwl.ads.SxwlReward;
import com.sxwl.ads.SxwlSplash;
import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.listener.SxwlSdkBannerListener;
import com.sxwl.ads.listener.SxwlSdkInterstitialListener;
import com.sxwl.ads.listener.SxwlSdkRewardListener;
import com.sxwl.ads.listener.SxwlSdkSplashListener;
import com.sxwl.ads.req.SxwlBannerRequest;
import com.sxwl.ads.req.SxwlInterstitialRequest;
import com.sxwl.ads.req.SxwlRewardRequest;
import com.sxwl.ads.req.SxwlSplashRequest;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.prilatec.libs.ad.tobid.natives.NativeAdDemoRender;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsSixiang extends AdsBase {
    /**
     * Becomes true only after SxwlAdSdk.initial has been called with a server-supplied app id.
     * Nothing resets it, so later initSDKAd calls skip the config request and only repeat the
     * permission request and success.
     */
    private Boolean isSdkOk = false;

    @Override
    public void initSDKAd(final Activity that, final Action success) {
        // Passes a null complete, so with this overload a failed config fetch reaches the caller
        // through no callback at all.
        initSDKAd(that, success, null);
    }

    @Override
    public void initSDKAd(final Activity that,  final Action success, Action complete) {
        // Wraps the permission request together with the caller's success so that both the
        // fresh-init path and the already-initialised path run the same steps in the same order.
        final Action _success = () -> {
            // WindMill 权限请求
            WindMillAd.requestPermission(that);
            if (success != null) success.invoke();
        };
        if (isSdkOk) {
            _success.invoke();
            return;
        }
        // On a failed result the server's msg is toasted and logged, and only complete runs;
        // success is never called. The second lambda given to App.postsHtml also runs only
        // complete.
        App.postsHtml("/api/ad_config/config", null,(value)->{
            if (value.isFail() ) {
                App.toast(that, value.value("msg"));
                App.v(value.value("msg"));
                if (complete != null) complete.invoke();
                return;
            }
            App.JsonValue data = value.obj("data");
            String sixXiangAppId = data.value("app_id");
            String sixXiangAppKey = data.value("app_key");
            SxwlAdSdk sdk = SxwlAdSdk.getInstance();
            sdk.setAdultContentEnabled(true);
            sdk.setPersonalizedAdvertisingEnabled(true);
            sdk.setDebugMode(true);
            // The SDK is initialised with the Application rather than the Activity, using the
            // app_id from the config response.
            sdk.initial(that.getApplication(), sixXiangAppId);
            // Set before _success runs, so a success callback that calls initSDKAd again takes the
            // early-return path instead of fetching the config a second time.
            isSdkOk = true;
            App.v("sixiangad 驷象网络 ----------初始化----------" + sixXiangAppId);
            _success.invoke();
        },(v)->{
            if (complete != null) complete.invoke();
        });
    }

    /**
     * Read by the listener's onLoadSuccess to show the ad. It is assigned before
     * loadInterstitialAd is called, so it already holds this instance when the load callback
     * arrives.
     */
    SxwlInterstitial interstitialAd = null;
    @Override
    public void showInterstitialSuccess(final Activity that, final Action completionAction, Action1<String> errAction, final Action allCompletionAction) {
        // A failed slot lookup hands errAction the fixed text "未初始化" rather than the server's msg,
        // then runs allCompletionAction; completionAction is not called on this path.
        App.posts("/api/ad/app_ad_new_intersititial", App.buildParams(), (value)->{
            if (value.isFail() ) {
                if (errAction != null) errAction.invoke("未初始化");
                if (allCompletionAction != null) allCompletionAction.invoke();
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");
            // The server record id of the served slot. It is sent as sg_ad_id in the ad_log post
            // so the log entry can be matched to this config.
            final String idCacheString = data.value("id");

            String uid = App.getUserId();
            SxwlInterstitialRequest request = new SxwlInterstitialRequest(adId, uid, null);
            SxwlSdkInterstitialListener listener = new SxwlSdkInterstitialListener() {

                @Override
                public void onLoadError(SxwlError sxwlError, String s) {
                    // The SDK's message string goes to errAction. completionAction is skipped
                    // here, because it fires only from onClosed.
                    if (errAction != null) errAction.invoke(s);
                    if (allCompletionAction != null) allCompletionAction.invoke();
                }

                @Override
                public void onLoadSuccess(String s) {
                    // The ad is shown as soon as it loads. The ad_log post that follows is sent
                    // regardless of the null check, and its msg is toasted whether the post
                    // succeeds or fails.
                    if (interstitialAd != null) {
                        interstitialAd.showInterstitialAd();
                    }
                    App.v("广告插屏 广告成功展示");
                    Map mapObj = App.buildParams();
                    mapObj.put("json", "");
                    mapObj.put("state_text", "广告插屏 广告成功展示");
                    mapObj.put("sg_ad_id", idCacheString);
                    App.posts("/api/ad_ecpm/ad_log", mapObj, (value)->{
                        if (value.isFail() ) {
                            App.toast(that, value.value("msg"));
                            return;
                        }
                        App.toast(that, value.value("msg"));
                    });
                }
                @Override
                public void onPlayEnd() {}
                @Override
                public void onPlayError(SxwlError t, String message) {}
                @Override
                public void onPlayStart() {}
                @Override
                public void onClosed() {
                    // Closing is the only path that runs completionAction. allCompletionAction
                    // runs both here and on a load error, so callers can use it as the shared end
                    // signal.
                    if (completionAction != null) completionAction.invoke();
                    if (allCompletionAction != null) allCompletionAction.invoke();
                }
                @Override
                public void onClicked() {}
            };
            interstitialAd = new SxwlInterstitial(that, request, listener);
            interstitialAd.loadInterstitialAd();            // 调用AdSDK的load方法，开启广告加载流程
        });
    }

    /**
     * Kept as a field because the anonymous listener created alongside it must reach the banner
     * instance to check isReady and show it.
     */
    SxwlBanner bannerView;
    @Override
    public void showBannerSuccess(final Activity that, final ViewGroup adContainer, final Action completionAction, Action1<String> errAction, final Action allCompletionAction){
        // This method never invokes completionAction, errAction or allCompletionAction. A failed
        // lookup or load leaves adContainer unchanged, and the only visible results are the banner
        // itself and the ad_log toast.
        App.posts("/api/ad/app_ad_banner", null, (value)->{
            if (value.isFail() ) {
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");
            final String idCacheString = data.value("id");

            String uid = App.getUserId();
            // The listener is created before the request, and bannerView is assigned before
            // loadBannerAd runs, so onLoadSuccess always sees the current instance.
            bannerView = new SxwlBanner(that, new SxwlSdkBannerListener() {
                @Override
                public void onLoadSuccess(String s) {
                    // 广告加载成功后展示到容器中
                    if (bannerView != null && bannerView.isReady() && adContainer!= null) {
                        // Showing and logging both happen only when the banner reports ready and a
                        // container was supplied; otherwise a successful load has no effect.
                        bannerView.showBannerAd(adContainer);
                        App.v("广告 showBannerSuccess 广告成功展示");
                        Map mapObj = App.buildParams();
                        mapObj.put("json", "");
                        mapObj.put("state_text", "广告banner 广告成功展示");
                        mapObj.put("sg_ad_id", idCacheString);
                        App.posts("/api/ad_ecpm/ad_log", mapObj, (value)->{
                            if (value.isFail() ) {
                                App.toast(that, value.value("msg"));
                                return;
                            }
                            App.toast(that, value.value("msg"));
                        });
                    }
                }
                @Override
                public void onLoadError(SxwlError sxwlError, String s) {
                }
                @Override
                public void onClicked() {}
                @Override
                public void onClosed() {}
                @Override
                public void onAutoRefreshFail(SxwlError sxwlError, String s) {}
                @Override
                public void onAutoRefreshed() {}
                @Override
                public void onShown() {}
            });

            SxwlBannerRequest request = new SxwlBannerRequest(adId, uid, null);
            if (bannerView != null) {
                bannerView.loadBannerAd(request);
            }
        });
    }

    @Override
    public void showNative(final Activity that, final ViewGroup adContainer){
        // Native ads use the WindMill SDK rather than Sxwl, with the slot id from
        // /api/ad/app_ad_native. There are no caller callbacks; the outcome shows only in
        // adContainer.
        App.posts("/api/ad/app_ad_native", null, (value)->{
            if (value.isFail() ) {
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");

            String uid = App.getUserId();
            Map<String, Object> options = new HashMap<>();
            options.put("ad_key_width", 0);
            options.put("ad_key_height", 0);
            WMNativeAdRequest request = new WMNativeAdRequest(adId, uid,  1, options);
            WMNativeAd ad = new WMNativeAd(that, request);
            ad.loadAd(new WMNativeAd.NativeAdLoadListener() { // 调用AdSDK的load方法，开启广告加载流程
                @Override
                public void onError(WindMillError error, String s) {
                    // A load error is only logged, and adContainer keeps whatever it already held.
                    App.d("tobid显示原生广告 Error:" + error.toString() + ":" + s);
                }

                @Override
                public void onFeedAdLoad(String placementId) {
                    // 加载成功的模板/自渲染广告
                    List<WMNativeAdData> adList = ad.getNativeADDataList();
                    // Only the first returned ad is used. A null or empty list leaves the
                    // container unchanged.
                    if (adList != null && adList.size() > 0) {
                        WMNativeAdData nativeAdData = adList.get(0);
                        // 设置监听器
                        bindListenerNative(that, nativeAdData);
                        // Both branches clear adContainer before adding the new view, so calling
                        // showNative again replaces the previous ad instead of stacking a second
                        // one under it.
                        if (nativeAdData.isExpressAd()) {
                            //模板广告
                            nativeAdData.render();
                            // 模板广告广告view
                            View expressAdView = nativeAdData.getExpressAdView();
                            if (adContainer != null) {
                                adContainer.removeAllViews();
                                adContainer.addView(expressAdView);
                            }
                        } else {
                            //自渲染广告
                            // 构建自渲染的容器
                            WMNativeAdContainer adViewContainer = new WMNativeAdContainer(that);
                            // Self-rendered ads need an app-supplied renderer to build their
                            // layout inside the WMNativeAdContainer. Template ads render
                            // themselves into getExpressAdView.
                            NativeAdDemoRender adViewRender = new NativeAdDemoRender();
                            nativeAdData.connectAdToView(that, adViewContainer, adViewRender);
                            if (adContainer != null) {
                                adContainer.removeAllViews();
                                adContainer.addView(adViewContainer);
                            }
                        }
                    }
                }
            });
        });
    }

    /**
     * Always attaches an interaction listener. It adds the media listener only when
     * getAdPatternType() returns 4, and the download listener only when getInteractionType()
     * returns 1. Only the click callback does more than log: it posts to ad_log.
     */
    final void bindListenerNative(final Activity that, WMNativeAdData currentAd) {
        // 设置监听器
        currentAd.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(AdInfo adInfo) {
                App.v("tobid显示原生广告 ----------onADExposed----------");
            }

            @Override
            public void onADClicked(AdInfo adinfo) {
                App.v("tobid原生广告 广告获取奖励" + adinfo.toString());
                Map mapObj = App.buildParams();
                // The click log carries the AdInfo string as its json payload and, unlike the
                // other ad_log posts, no sg_ad_id, because this method never receives the slot
                // record id.
                mapObj.put("json", adinfo.toString());
                mapObj.put("state_text", "原生广告 广告获取奖励");
                App.posts("/api/ad_ecpm/ad_log", mapObj, (value)->{
                    if (value.isFail() ) {
                        App.toast(that, value.value("msg"));
                        return;
                    }
                    App.toast(that, value.value("msg"));
                });
            }

            @Override
            public void onADError(AdInfo adInfo, WindMillError error) {
                App.v("tobid原生广告 ----------onADError----------:" + error.toString());
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                App.v("tobid原生广告 ----------onRenderSuccess----------:" + width + ":" + height);
            }
        });

        // 设置视频广告的监听器
        if (currentAd.getAdPatternType() == 4) {
            // Every video callback here only logs; nothing is passed back to showNative's caller.
            currentAd.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    App.v("tobid原生广告 ----------onVideoLoad----------");
                }

                @Override
                public void onVideoError(WindMillError error) {
                    App.v("tobid原生广告 ----------onVideoError----------:" + error.toString());
                }

                @Override
                public void onVideoStart() {
                    App.v("tobid原生广告 ----------onVideoStart----------");
                }

                @Override
                public void onVideoPause() {
                    App.v("tobid原生广告 ----------onVideoPause----------");
                }

                @Override
                public void onVideoResume() {
                    App.v("tobid原生广告 ----------onVideoResume----------");
                }

                @Override
                public void onVideoCompleted() {
                    App.v("tobid原生广告 ----------onVideoCompleted----------");
                }
            });
        }

        // 若为下载类广告，设置下载状态监听器
        if (currentAd.getInteractionType() == 1) {
            // 设置APP下载回调
            currentAd.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onIdle() {
                    App.v("tobid原生广告 ----------onIdle----------");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    App.v("tobid原生广告 ----------onADExposed----------" );
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    App.v("tobid原生广告 ----------onDownloadActive----------" );
                }
                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    App.v("tobid原生广告 ----------onDownloadFailed----------");
                }
                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    App.v("tobid原生广告 ----------onDownloadFinished----------");
                }
                @Override
                public void onInstalled(String fileName, String appName) {
                    App.v("tobid原生广告 ----------onInstalled----------");
                }
            });
        }
    }

    /**
     * Shared by both rewarded flows. showRewardSuccess replaces it on every call, while
     * showRewardSuccess_back only reads it, so the _back flow depends on loadReward_back having
     * filled it.
     */
    SxwlReward rewardVideoAd;

    /**
     * Preloads a rewarded ad without showing it; onLoadSuccess only logs and never calls success.
     * On close it picks actionRewardFinish or actionRewardClose according to the last reward
     * verification, then hands success, fail and complete on to loadReward.
     */
    public void loadReward_back(final Activity that, Action success, Action1<String> fail, Action complete){
        App.posts("/api/ad/app_ad_reward", null, (value)->{
            if (value.isFail() ) {
                if (fail != null) fail.invoke(value.value("msg"));
                if (complete != null) complete.invoke();
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");

            String uid = App.getUserId();
            // A one-element array lets the anonymous listener change a value captured from this
            // effectively-final local scope; onGetRewarded writes it and onClosed reads it.
            final boolean[] adFinish = {false};
            SxwlRewardRequest request = new SxwlRewardRequest(adId, uid, null);
            rewardVideoAd = new SxwlReward(that, request, new SxwlSdkRewardListener() {
                @Override
                public void onLoadSuccess(String slotId) {
                    App.v("sixiangad 驷象网络 reward onLoadSuccess");
                }

                @Override
                public void onLoadError(SxwlError sxwlError, String msg) {
                    App.v("sixiangad 驷象网络 reward onLoadError");
                    if (fail != null) fail.invoke(msg);
                    if (complete != null) complete.invoke();
                }

                @Override
                public void onPlayStart() {
                    App.v("sixiangad 驷象网络 reward onPlayStart");
                }

                @Override
                public void onPlayEnd() {
                    App.v("sixiangad 驷象网络 reward onPlayEnd");
                }

                @Override
                public void onPlayError(SxwlError sxwlError, String msg) {
                    App.v("sixiangad 驷象网络 reward onPlayError");
                }

                @Override
                public void onClicked() {
                    App.v("sixiangad 驷象网络 reward onClicked");
                }

                @Override
                public void onClosed() {
                    App.v("sixiangad 驷象网络 reward onClosed");
                    // Both action fields are read when the ad closes, not when the listener was
                    // made. So the actions set by the most recent showRewardSuccess_back call are
                    // the ones that run.
                    Action done = adFinish[0] ? actionRewardFinish : actionRewardClose; // set by showRewardSuccess_back
                    if (done != null) done.invoke();
                    loadReward(that, success, fail, complete);
                }

                @Override
                public void onGetRewarded(String slotId, SxwlAdRewardVerify verify) {
                    App.v("sixiangad 驷象网络 reward onGetRewarded" + slotId + " " + verify.toString());
                    adFinish[0] = verify.isReward();
                }
            });
            rewardVideoAd.loadRewardAd();
        });
    }

    @Override
    public void loadReward(final Activity that, Action success, Action1<String> fail, Action complete){
        App.v("sixiangad 驷象网络 reward loadReward");
    }

    /**
     * Sets both action fields before checking the ad, so even the noInit and noReady early returns
     * replace whatever actions an earlier call had stored.
     */
    public void showRewardSuccess_back(final Activity that, final Action success,final Action1<IAds.ERewardState> error,final Action complete){
        actionRewardFinish = ()->{
            if (success != null) success.invoke();
            if (complete != null) complete.invoke();
        };


        actionRewardClose = ()->{
            if (error != null) error.invoke(IAds.ERewardState.dropOut);
            if (complete != null) complete.invoke();
        };
        if (rewardVideoAd == null) {
            App.v("sixiangad 驷象网络 reward 广告激励视频播放逻辑 没有初始化");
            if (error != null) error.invoke(IAds.ERewardState.noInit);
            if (complete != null) complete.invoke();
            return;
        }
        // The ad must have finished loading from loadReward_back; calling this too soon reports
        // noReady and complete without showing anything.
        if (!rewardVideoAd.isReady()) {
            App.v("sixiangad 驷象网络 reward 广告激励视频播放逻辑 没有准备好");
            if (error != null) error.invoke(IAds.ERewardState.noReady);
            if (complete != null) complete.invoke();
            return;
        }
        // The same scene map is passed to show in showRewardSuccess.
        HashMap map = new HashMap<>();
        map.put("scene_id", "567");
        map.put("scene_desc", "转盘抽奖");
        rewardVideoAd.show(that, map);
    }
    @Override
    public void showSplash(final Activity that, Action actionSplashFinish) {
        // Stored in the inherited field before the network request, so jumpMainActivity and
        // jumpWhenCanClick can reach it on any later path, including a failed lookup.
        this.actionSplashFinish = actionSplashFinish;
        App.posts("/api/ad/app_ad_splash", null, (value)->{
            if (value.isFail() ) {
                // Every failure path, whether the slot lookup or the SDK load, calls
                // jumpMainActivity, while a normal close goes through jumpWhenCanClick instead.
                jumpMainActivity();
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");
            final String idCacheString = data.value("id");

            String uid = App.getUserId();
            SxwlSdkSplashListener listener = new SxwlSdkSplashListener() {
                @Override
                public void onLoadSuccess(String slotId) {
                    App.v("sixiangad 驷象网络 splash onLoadSuccess");
                }

                @Override
                public void onLoadError(SxwlError sxwlError, String msg) {
                    App.v("sixiangad 驷象网络 splash onLoadError" + sxwlError.toString());
                    jumpMainActivity();
                }

                @Override
                public void onShow() {
                    App.v("sixiangad 驷象网络 splash onShow");
                    Map mapObj = App.buildParams();
                    mapObj.put("json", "");
                    mapObj.put("state_text", "开屏广告成功展示 广告获取奖励");
                    mapObj.put("sg_ad_id", idCacheString);
                    // The splash log sends an eCPM of 0 along with the record id.
                    mapObj.put("eCPM", 0);
                    App.posts("/api/ad_ecpm/ad_log", mapObj, (value)->{
                        if (value.isFail() ) {
                            App.toast(that, value.value("msg"));
                            return;
                        }
                        App.toast(that, value.value("msg"));
                    });
                }

                @Override
                public void onClicked() {
                    App.v("sixiangad 驷象网络 splash onClicked");
                }

                @Override
                public void onClosed() {
                    App.v("sixiangad 驷象网络 splash onClosed");

                    jumpWhenCanClick();
                }
            };

            SxwlSplashRequest request = new SxwlSplashRequest(adId, uid, null);
            SxwlSplash splashAd = new SxwlSplash(that, request, listener);
            // The splash is loaded and shown straight into the activity window's decor view, so no
            // layout container has to be passed in.
            ViewGroup decorView = App.getActivityWindowsDecorView(that);

            splashAd.loadAndShow(decorView);
        });

    }
    @Override
    public void showRewardSuccess(final Activity that, final Action success,final Action1<IAds.ERewardState> error,final Action complete){
        App.posts("/api/ad/app_ad_reward", null, (value)->{
            if (value.isFail() ) {
                if (error != null) error.invoke(IAds.ERewardState.fail);
                if (complete != null) complete.invoke();
                return;
            }
            App.JsonValue data = value.obj("data");
            String adId = data.value("ad_id");
            final String idCacheString = data.value("id");

            String uid = App.getUserId();
            final boolean[] adFinish = {false};

            SxwlRewardRequest request = new SxwlRewardRequest(adId, uid, null);
            rewardVideoAd = new SxwlReward(that, request, new SxwlSdkRewardListener() {
                @Override
                public void onLoadSuccess(String slotId) {
                    App.v("sixiangad 驷象网络 reward onLoadSuccess");

                    HashMap map = new HashMap<>();
                    map.put("scene_id", "567");
                    map.put("scene_desc", "转盘抽奖");
                    // Reads the field that was assigned when the SxwlReward was constructed,
                    // before loadRewardAd started the load, so it is set by the time this callback
                    // runs.
                    rewardVideoAd.show(that, map);
                }

                @Override
                public void onLoadError(SxwlError sxwlError, String msg) {
                    App.v("sixiangad 驷象网络 reward onLoadError");
                    if (error != null) error.invoke(IAds.ERewardState.fail);
                    if (complete != null) complete.invoke();
                }

                @Override
                public void onPlayStart() {
                    App.v("sixiangad 驷象网络 reward onPlayStart");
                }

                @Override
                public void onPlayEnd() {
                    App.v("sixiangad 驷象网络 reward onPlayEnd");
                }

                @Override
                public void onPlayError(SxwlError sxwlError, String msg) {
                    // A play error only logs; the caller's outcome still waits for onClosed.
                    App.v("sixiangad 驷象网络 reward onPlayError");
                }

                @Override
                public void onClicked() {
                    App.v("sixiangad 驷象网络 reward onClicked");
                }

                @Override
                public void onClosed() {
                    App.v("sixiangad 驷象网络 reward onClosed");
                    if (adFinish[0]) {
                        Map mapObj = App.buildParams();
                        mapObj.put("json", "");
                        mapObj.put("state_text", "驷象网络 广告激励视频 广告获取奖励");
                        mapObj.put("sg_ad_id", idCacheString);
                        mapObj.put("eCPM", 0);
                        App.posts("/api/ad_ecpm/ad_log", mapObj, (value)->{
                            if (value.isFail() ) {
                                App.toast(that, value.value("msg"));
                                return;
                            }
                            App.toast(that, value.value("msg"));
                        });
                        // success runs right after the log request is sent, without waiting for
                        // the server's reply.
                        if (success != null) success.invoke();
                    } else {
                        if (error != null) error.invoke(IAds.ERewardState.dropOut);
                    }
                    if (complete != null) complete.invoke();
                }

                @Override
                public void onGetRewarded(String slotId, SxwlAdRewardVerify verify) {
                    App.v("sixiangad 驷象网络 reward onGetRewarded" + slotId + " " + verify.toString());
                    // Each verification overwrites the flag, so the last result received before
                    // onClosed decides between success and dropOut.
                    if(verify.isReward()){
                        adFinish[0] = true;
                    } else {
                        adFinish[0] = false;
                    }
                }
            });
            rewardVideoAd.loadRewardAd();
        });
    }
}
