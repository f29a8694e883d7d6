/*
 * Fetches ad placement settings from backend endpoints through App.posts and, inside each reply
 * callback, builds the matching SDK ad object: Baidu express interstitials, UnifiedInterstitialAD
 * interstitials, TTAdSdk express banners, rewarded video and splash. initSDKAd fetches the Baidu
 * app id, initializes BDAdConfig and records success in isSdkOk so later calls skip the network.
 * Rewarded video is a two-step protocol: loadReward creates mRewardVideoAd and clears needReload,
 * and showRewardSuccess then installs actionRewardFinish and actionRewardClose, which the reward
 * listener invokes on completion and close. Banner load errors fall back to showNative, and splash
 * failures go to jumpMainActivity.
 */
package com.prilatec.libs.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.prilatec.libs.core.Action;
import com.prilatec.libs.core.Action1;
import com.prilatec.libs.utils.App;
import com.prilatec.libs.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsBaidu extends AdsBase {
    /**
     * Boxed flag that is only ever assigned false or true here, so the unboxing in initSDKAd
     * cannot hit null; it turns true only in the BDAdInitListener success callback.
     */
    Boolean isSdkOk = false;
    /**
     * Latest rewarded-video placement config from loadReward, replaced on each successful backend
     * reply.
     */
    private App.JsonValue jv_app_ad_reward;
    /**
     * Created by loadReward and replaced on every successful reload; showRewardSuccess shows
     * whichever instance was created last.
     */
    RewardVideoAd mRewardVideoAd;
    /**
     * Starts true so that showRewardSuccess reports noInit until loadReward has issued at least
     * one load() call.
     */
    boolean needReload = true;
    SplashAD splashAD;

    /**
     * 初始化广告sdk，已初始化则直接回调
     *
     * @param activity
     * @param success  初始化成功
     * @param fail     初始化失败
     */
    @Override
    public void initSDKAd(Activity activity, Action success, Action fail) {
        //请求后端广告key
        //初始化sdk
        Action success2 = () -> {
            // 授权读取设备ID
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            // 授权读取设备位置
            MobadsPermissionSettings.setPermissionLocation(true);
            // 授权读写外部存储
            MobadsPermissionSettings.setPermissionStorage(true);
            // The permission flags above are set on both success paths, the already-initialized
            // shortcut and the init listener, and always before the caller's success runs.
            if (null != success) {
                success.invoke();
            }
        };

        //判断sdk是否初始化
        if (isSdkOk) {
            // Already initialized: success is reported synchronously with no network request and
            // no new BDAdConfig.
            success2.invoke();
            return;
        }

        // The SDK is built only after the backend returns an app id; a failed result is toasted
        // with its msg and routed to fail, and isSdkOk stays false so the next call retries from
        // this request.
        App.postsHtml("/api/ad_config/config", null, keyRet -> {
            if (keyRet.isFail()) {
                App.toast(activity, keyRet.value("msg"));
                App.v(keyRet.value("msg"));
                if (null != fail) {
                    fail.invoke();
                }
                return;
            }
            App.JsonValue keyData = keyRet.obj("data");
            String bd_api_key = keyData.value("app_id");
            // Initialization result arrives asynchronously through BDAdInitListener; only its
            // success callback sets isSdkOk.
            new BDAdConfig.Builder()
                    .setAppsid(bd_api_key)
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)
                            .setDlDialogAnimStyle(0)
                            .build())
                    .setDebug(true)
                    .setBDAdInitListener(
                            new BDAdConfig.BDAdInitListener() {
                                @Override
                                public void success() {
                                    // Set before success2 runs, so a caller that calls initSDKAd
                                    // again from inside its success callback takes the shortcut
                                    // instead of initializing twice.
                                    isSdkOk = true;
                                    App.v("初始化成功");
                                    success2.invoke();
                                }

                                @Override
                                public void fail() {
                                    App.v("初始化失败");
                                    // isSdkOk is left false here, so the next initSDKAd call
                                    // repeats the config request and the SDK initialization.
                                    if (null != fail) {
                                        fail.invoke();
                                    }
                                }
                            })
                    .build(activity).init();
        }, err -> {
            // Transport-level error: unlike the isFail branch above, fail runs without a toast.
            if (null != fail) {
                fail.invoke();
            }
        });
    }

    /**
     * Wraps the given key under custom_key, together with two fixed entries, into the dev-extra
     * map of a new LoadAdParams; showInterstitialSuccess_banping passes "interstitial".
     */
    public static LoadAdParams getLoadAdParams(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", key);
        map.put("staIn", "com.qq.e.demo");
        map.put("thrmei", "aaaa_bbbb_cccc_dddd");
        LoadAdParams p = new LoadAdParams();
        p.setDevExtra(map);
        return p;
    }

    /**
     * 展示插屏广告
     *
     * @param activity
     * @param success              展示成功回调
     * @param fail                 广告加载失败
     * @param complete_state_error 失败完成回调
     */
    @Override
    public void showInterstitialSuccess(Activity activity, Action success, Action1<String> fail, Action complete_state_error) {
        // The backend reply supplies ad_id, the SDK placement id, and id, which travels as sgAdId
        // into the eCPM log that AdsBaiduExpressListener posts.
        Map p = App.buildParams();
        App.posts("/api/ad/app_ad_new_intersititial", p, ret -> {
            if (ret.isFail()) {
                // On a backend failure fail receives a fixed text rather than the server msg, and
                // then complete_state_error runs.
                if (null != fail) fail.invoke("未初始化");
                if (null != complete_state_error) complete_state_error.invoke();
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");


            String ad_id = jv_app_ad.value("ad_id");
            String sgAdId = jv_app_ad.value("id");

            setAdFilter(jv_app_ad);

            // The first custom value ends with System.currentTimeMillis(), so it differs from one
            // request to the next.
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addCustExt("cust_" + "这是Key", "cust_" + "这是Value" + System.currentTimeMillis())
                    .addCustExt("Key2", "Value2")
                    .build();
            // A fresh ad object is created for each call; the listener keeps a reference to it and
            // shows it once caching finishes.
            ExpressInterstitialAd mExpressInterstitialAd = new ExpressInterstitialAd(activity, ad_id);

            // The activity is passed twice: the listener uses one as the show() host and the other
            // for the toasts in its logging reply.
            mExpressInterstitialAd.setLoadListener(new AdsBaiduExpressListener(this, mExpressInterstitialAd, activity, sgAdId, activity));
            //加载广告
            mExpressInterstitialAd.setRequestParameters(requestParameters);
            // load() only starts the request; the ad is shown later, inside
            // AdsBaiduExpressListener.onAdCacheSuccess.
            mExpressInterstitialAd.load();
        });
    }

    /**
     * Alternative interstitial path built on UnifiedInterstitialAD; after a successful backend
     * reply every listener method below only calls App.v, so the Action arguments are used only on
     * the backend-failure branch.
     */
    public void showInterstitialSuccess_banping(Activity activity, Action success, Action1<String> fail, Action complete_state_error) {
        Map p = App.buildParams();
        App.posts("/api/ad/app_ad_new_intersititial", p, ret -> {
            if (ret.isFail()) {
                if (null != fail) fail.invoke("未初始化");
                if (null != complete_state_error) complete_state_error.invoke();
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");

            String ad_id = jv_app_ad.value("ad_id");
            String sgAdId = jv_app_ad.value("id");

            setAdFilter(jv_app_ad);


            // The placement id comes from the backend reply, in the same way as for the express
            // interstitial above.
            UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, ad_id, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    App.v("onADReceive");
                }

                @Override
                public void onVideoCached() {
                    App.v("onVideoCached");
                }

                @Override
                public void onNoAD(AdError adError) {
                    App.v("onNoAD");

                }

                @Override
                public void onADOpened() {
                    App.v("onADOpened");
                }

                @Override
                public void onADExposure() {
                    App.v("onADExposure");
                }

                @Override
                public void onADClicked() {
                    App.v("onADClicked");
                }

                @Override
                public void onADLeftApplication() {
                    App.v("onADLeftApplication");
                }

                @Override
                public void onADClosed() {
                    App.v("onADClosed");
                }

                @Override
                public void onRenderSuccess() {
                    App.v("onRenderSuccess");
                }

                @Override
                public void onRenderFail() {
                    App.v("onRenderFail");
                }
            });
            /**
             * 设置广告负反馈监听器
             */
            unifiedInterstitialAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    App.v("onComplainSuccess");

                }
            });

            /**
             * 设置视频监听器
             */
            unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    App.v("onVideoInit");
                }

                @Override
                public void onVideoLoading() {
                    App.v("onVideoLoading");
                }

                @Override
                public void onVideoReady(long l) {
                    App.v("onVideoReady");
                }

                @Override
                public void onVideoStart() {
                    App.v("onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    App.v("onVideoPause");
                }

                @Override
                public void onVideoComplete() {
                    App.v("onVideoComplete");

                }

                @Override
                public void onVideoError(AdError adError) {
                    App.v("onVideoError");
                }

                @Override
                public void onVideoPageOpen() {
                    App.v("onVideoPageOpen");
                }

                @Override
                public void onVideoPageClose() {
                    App.v("onVideoPageClose");
                }
            });

            /**
             * 设置广告加载的额外字段参数
             */
            unifiedInterstitialAD.setLoadAdParams(getLoadAdParams("interstitial"));

            /**
             * 发起广告请求
             */
            unifiedInterstitialAD.loadAD();
        });
    }

    @Override
    public void showBanner(Activity activity, ViewGroup adContainer) {
        // Sends null parameters, unlike the interstitial requests that use App.buildParams(); a
        // failed backend reply ends the call without any callback.
        App.posts("/api/ad/app_ad_banner", null, ret -> {
            if (ret.isFail()) {
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");
            String mAdCodeId = jv_app_ad.value("ad_id");

            setAdFilter(jv_app_ad);


            // A new TTAdNative is created on each call from the TTAdSdk manager, bound to this
            // activity.
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

            // The image size is given in pixels and the express width in dp; for example, at a
            // density of 3 on a 1080 px wide screen this is roughly 1080×450 px for the image and
            // 360 dp for the express width.
            mTTAdNative.loadBannerExpressAd(
                    new AdSlot.Builder()
                            .setCodeId(mAdCodeId)//动态传Id
                            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150))
                            .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)//dp
                            .setAdCount(1)
                            .build(), new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // A load error falls back to showNative with the same container.
                            showNative(activity, adContainer);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // An empty or null list ends the call silently; no fallback runs in
                            // this case.
                            if (ads == null || ads.isEmpty()) {
                                return;
                            }

                            if (null == adContainer) {
                                App.v("预计showBanner(adContainerId), 但是adContainer参数为null直接传递了adContainer参数为实例");
                                return;
                            }
                            View adView = ads.get(0).getExpressAdView();
                            if (null == adView) {
                                App.v("预计showBanner(adContainerId), 但是广告返回广告id出错 请检查..");
                                return;
                            }
                            // The container is cleared before the new view is added, so repeated
                            // calls replace the banner instead of stacking banners.
                            adContainer.setVisibility(View.VISIBLE);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            // render() is called only after the view is attached to the container.
                            ads.get(0).render();
                        }
                    });
        });
    }

    /**
     * 展示Banner广告
     *
     * @param activity
     * @param adContainer
     * @param success             展示成功
     * @param fail                展示失败
     * @param completeStateerror  失败完成
     */
    @Override
    public void showBannerSuccess(Activity activity, ViewGroup adContainer, Action success, Action1<String> fail, Action completeStateerror) {
        App.posts("/api/ad/app_ad_banner", null, ret -> {
            if (ret.isFail()) {
                // Unlike the interstitial, fail receives the server's msg here.
                if (null != fail) fail.invoke(ret.value("msg"));
                if (null != completeStateerror) completeStateerror.invoke();
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");

            String mAdCodeId = jv_app_ad.value("ad_id");

            setAdFilter(jv_app_ad);


            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            mTTAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(mAdCodeId)//动态传Id
                            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150))
                            .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)//dp
                            .setAdCount(1)
                            .build(),
                    new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // The SDK's error message is passed to fail, and there is no fallback
                            // to showNative on this path.
                            if (null != fail) fail.invoke(message);
                            if (null != completeStateerror) completeStateerror.invoke();
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                            // An empty result is reported as a failure with a fixed message,
                            // followed by complete_state_error.
                            if (ads == null || ads.isEmpty()) {
                                if (null != fail) fail.invoke("广告返回结果为空");
                                if (null != completeStateerror) completeStateerror.invoke();
                                return;
                            }

                            View adView = ads.get(0).getExpressAdView();
                            adContainer.setVisibility(View.VISIBLE);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            ads.get(0).render();
                            // success fires right after render() is requested, without waiting for
                            // any render-result callback.
                            if (null != success) success.invoke();
                        }
                    });
        });
    }

    @Override
    public void showNative(Activity act, ViewGroup adContainer) {
        // A failed backend reply returns silently, which also ends the showBanner fallback chain.
        App.posts("/api/ad/app_ad_native", null, ret -> {
            if (ret.isFail()) {
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");

            setAdFilter(jv_app_ad);

        });
    }

    @Override
    public void loadReward(Activity activity, Action success, Action1<String> fail, Action complete_state_error) {
        // Each call fetches the placement again and builds a new RewardVideoAd, replacing
        // mRewardVideoAd.
        App.posts("/api/ad/app_ad_reward", null, ret -> {
            if (ret.isFail()) {
                if (null != fail) fail.invoke(ret.value("msg"));
                if (null != complete_state_error) complete_state_error.invoke();
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");

            // The whole data object is kept on the instance, replacing any config from a previous
            // load.
            this.jv_app_ad_reward = jv_app_ad;
            String rewardAdId = jv_app_ad.value("ad_id");
            String sgAdId = jv_app_ad.value("id");

            setAdFilter(jv_app_ad);


            String userId = App.getUserId();
            final boolean[] adFinish = {false};

            // Load outcomes go to this call's callbacks: download success goes to success, and
            // download or ad failure goes to fail and then complete_state_error. Playback outcomes
            // go to the actions that showRewardSuccess installs.
            mRewardVideoAd = new RewardVideoAd(activity, rewardAdId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onVideoDownloadSuccess() {
                    // success signals that the video has downloaded, meaning showRewardSuccess can
                    // now be attempted.
                    App.v("激励视频广告加载成功");
                    if (null != success) {
                        success.invoke();
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    App.v("onVideoDownloadFailed");
                    if (null != fail) {
                        fail.invoke("onVideoDownloadFailed");
                    }
                    if (null != complete_state_error) {
                        complete_state_error.invoke();
                    }
                }

                @Override
                public void playCompletion() {
                    App.v("用户的视频已经看完了");
                    adFinish[0] = true;

                    // Reads the field at the moment of completion, so it runs the action installed
                    // by the most recent showRewardSuccess; if none was installed, nothing runs.
                    if (null != actionRewardFinish) {
                        actionRewardFinish.invoke();
                    }
                }

                @Override
                public void onAdShow() {
                    App.v("onAdShow");
                }

                @Override
                public void onAdClick() {
                    App.v("onAdClick");
                }

                @Override
                public void onAdClose(float playScale) {
                    // playScale is the fraction of playback reached when the ad closes.
                    App.v("onAdClose " + "播放比例：" + playScale);
                    // A video watched to its end has already reported through playCompletion.
                    if (!adFinish[0] && null != actionRewardClose) {
                        actionRewardClose.invoke();
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    App.v("发生一些错误，可以通过以下日志定位问题：" + message);

                    if (null != fail) {
                        fail.invoke(message);
                    }
                    if (null != complete_state_error) {
                        complete_state_error.invoke();
                    }
                }

                @Override
                public void onAdSkip(float playScale) {
                    App.v("onAdSkip " + playScale);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    App.v("激励视频广告已播放到award发奖点：" + rewardVerify);
                }

                @Override
                public void onAdLoaded() {
                    App.v("onAdLoaded");
                }
            });
            mRewardVideoAd.setUserId(userId);

            // 额外信息
            mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd");
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addCustExt("sex", "1")
                    .addCustExt("page_title", "测试书名")
                    .addCustExt("cust_" + "这是Key", "cust_" + "这是Value" + System.currentTimeMillis())
                    .addCustExt("Key2", "Value2")
                    .build();
            //加载广告
            mRewardVideoAd.setRequestParameters(requestParameters);
            mRewardVideoAd.load();
            // Cleared as soon as load() is issued, not when the download succeeds, so
            // showRewardSuccess relies on isReady() to catch an ad that is still loading.
            needReload = false;
        });
    }

    @Override
    public void showRewardSuccess(Activity activity, Action success, Action1<IAds.ERewardState> close, Action complete_state_finish) {
        // Both actions are overwritten on every call, so the reward listener always reports to the
        // latest caller's callbacks.
        actionRewardFinish = () -> {
            if (null != success) {
                success.invoke();
            }
            if (null != complete_state_finish) complete_state_finish.invoke();
        };
        actionRewardClose = () -> {
            if (null != close) {
                close.invoke(IAds.ERewardState.dropOut);
            }
            if (null != complete_state_finish) complete_state_finish.invoke();
        };
        // Checks run in order: no ad or no load yet gives noInit, then not ready gives noReady.
        // Both branches call close and then complete_state_finish at once, and success is not
        // called.
        if (mRewardVideoAd == null || needReload) {
            App.v("百度广告联盟 请在加载成功后进行广告展示！");
            if (null != close) {
                close.invoke(IAds.ERewardState.noInit);
            }
            if (null != complete_state_finish) complete_state_finish.invoke();
        } else if (!mRewardVideoAd.isReady()) {
            App.v("百度广告联盟 视频广告未缓存/已展示/已过期");
            if (null != close) {
                close.invoke(IAds.ERewardState.noReady);
            }
            if (null != complete_state_finish) complete_state_finish.invoke();
        } else {
            // From here the result arrives asynchronously: completion runs success and then
            // finish, while closing runs close with dropOut and then finish.
            mRewardVideoAd.show();
        }
    }

    @Override
    public void showSplash(Activity activity, Action complete_splash_finish) {
        // Stored before the request, so the completion is already set even when the backend call
        // fails.
        this.actionSplashFinish = complete_splash_finish;
        App.posts("/api/ad/app_ad_splash", null, ret -> {
            if (ret.isFail()) {
                // A failed backend reply skips the SDK entirely and goes straight to
                // jumpMainActivity.
                jumpMainActivity();
                return;
            }
            App.JsonValue jv_app_ad = ret.obj("data");

            String adPlaceId = jv_app_ad.value("ad_id");
            String sgAdId = jv_app_ad.value("id");

            setAdFilter(jv_app_ad);


            // The extras are sent as strings; the custom value carries a timestamp, so it changes
            // on every request.
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .addExtra("fetchAd", "true")
                    .addExtra("shake_logo_size", String.valueOf(80))
                    .addCustExt("AAAAAAA_" + "汉字", "aaaaaaaaaaaa_" + "汉字" + System.currentTimeMillis())
                    .build();
            SplashAd splashAd = new SplashAd(activity, adPlaceId, requestParameters, new SplashInteractionListener() {
                @Override
                public void onADLoaded() {
                    App.v("splashAd onADLoaded");
                }

                @Override
                public void onAdDismissed() {
                    App.v("splashAd onAdDismissed");
                    // Dismissal and failure are the only splash callbacks that move on via
                    // jumpMainActivity; the other callbacks only call App.v.
                    jumpMainActivity();
                }

                @Override
                public void onAdFailed(String reason) {
                    App.v("splashAd onAdFailed");
                    jumpMainActivity();
                }

                @Override
                public void onAdPresent() {
                    App.v("splashAd onAdPresent");
                }

                @Override
                public void onAdClick() {
                    App.v("splashAd onAdClick");
                }

                @Override
                public void onAdSkip() {
                    App.v("splashAd onAdSkip");
                }

                @Override
                public void onAdCacheSuccess() {
                    App.v("splashAd onAdCacheSuccess");
                }

                @Override
                public void onAdCacheFailed() {
                    App.v("splashAd onAdCacheFailed");
                }

                @Override
                public void onLpClosed() {
                    App.v("splashAd onLpClosed");
                }
            });

            // 加载并展示开屏广告
            splashAd.loadAndShow(App.getActivityWindowsDecorView(activity));
        });
    }

    public void setAdFilter(App.JsonValue jv_app_ad) {
        String ad_with_min_price = jv_app_ad.value("ad_with_min_price");
        if (null != ad_with_min_price && !ad_with_min_price.isEmpty()) {
            // A non-numeric ad_with_min_price is caught and ignored, so malformed prices never
            // throw out of the request callbacks that call this method.
            try {
                Integer.parseInt(ad_with_min_price);
            } catch (Exception ignore) {
            }
        }
    }
}
