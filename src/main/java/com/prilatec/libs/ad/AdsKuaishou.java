/*
 * Loads and shows ads for the AdsBase contract through three SDKs: KsAdSDK for start-up, splash,
 * interstitial and rewarded video, TTAdSdk for banners, and UnifiedInterstitialAD in a second
 * interstitial path. Most methods first post to a backend endpoint through App, read ad_id (and
 * often id) from the returned data object, pass that object to setAdFilter, and only then ask an
 * SDK to load. Results go back through the caller's success, fail and complete actions, and
 * exposures or earned rewards are reported to /api/ad_ecpm/ad_log. Rewarded video needs loadReward
 * before showRewardSuccess, because the load stores the ad in mRewardVideoAd and the show reads
 * it; each dismissal starts a new load.
 */
package com.prilatec.libs.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsStartCallback;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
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
 * Keeps one rewarded ad at a time in mRewardVideoAd and uses the fields actionRewardFinish,
 * actionRewardClose and actionSplashFinish, which this class assigns but does not declare, to hand
 * results from SDK callbacks back to the caller of the matching show method.
 */
public class AdsKuaishou extends AdsBase {
        /**
         * Becomes true when the KsAdSDK start callback succeeds; after that, initSDKAd skips the
         * config request and reports success at once. It is only ever assigned true or false, so
         * the unboxing in the if test has a value to read.
         */
        private Boolean isSdkOk = false;
        @Override
        public void initSDKAd(Activity activity, Action success, Action fail) {
            // Wraps the caller's success so every route that reports success also sets isSdkOk;
            // success may be null and is then skipped.
            Action varSuccess = () -> {
                isSdkOk = true;
                if (success != null) {
                    success.invoke();
                }
            };
            // Fast path: once started, repeat calls run success synchronously, with no server
            // request and no second init or start of the SDK.
            if (isSdkOk) {
                varSuccess.invoke();
                return;
            }
            // Fetches the SDK credentials from the backend; the first lambda handles the parsed
            // response, the second lambda is App.postsHtml's other outcome and only forwards to
            // fail, so each failure route calls fail at most once.
            App.postsHtml("/api/ad_config/config", null, value -> {
                // A response flagged as failed is shown to the user and logged, then the method
                // stops before any SDK call, so isSdkOk stays false and a later call repeats the
                // request.
                if (value.isFail()) {
                    App.toast(activity, value.value("msg"));
                    App.v(value.value("msg"));
                    if (fail != null) {
                        fail.invoke();
                    }
                    return;
                }
                JsonValue data = value.obj("data");
                // app_id is the value handed to the SdkConfig builder below.
                String appID = data.value("app_id");
                String appKey = data.value("app_key");
                // Start time for the init callbacks' log lines, which print elapsed milliseconds
                // divided by 1000.0f as seconds; for example 1530 ms logs 1.53.
                long timeStart = System.currentTimeMillis();

                // The init callback below only logs; readiness is decided by the start callback,
                // which is the one that sets isSdkOk and calls success or fail.
                SdkConfig sdkConfig = new SdkConfig.Builder()
                        .appId(appID)
                        .showNotification(true)
                        .debug(true)
                        .setInitCallback(new KsInitCallback() {
                            @Override
                            public void onSuccess() {
                                // SDK 初始化成功
                                App.v("快手 SDK 初始化 设备环境" + (System.currentTimeMillis() - timeStart) / 1000.0f + "秒 结果: Success");
                            }

                            @Override
                            public void onFail(int i, String s) {
                                // SDK 初始化失败
                                App.v("快手 SDK 初始化 设备环境" + (System.currentTimeMillis() - timeStart) / 1000.0f + "秒 结果: Fail " + i + " " + s);
                            }

                        })
                        .setStartCallback(new KsStartCallback() {
                            @Override
                            public void onSuccess() {
                                // SDK start 成功, 此时可以开始加载广告
                                App.v("kuaishou masdk start 结果：success");
                                // Set before varSuccess runs, so any code reached from the
                                // caller's success already sees the SDK as ready.
                                isSdkOk = true;
                                varSuccess.invoke();
                            }

                            @Override
                            public void onFail(int i, String s) {
                                // SDK start 失败
                                App.v("kuaishou masdk start 结果：Fail " + i + " " + s);

                                // A failed start leaves isSdkOk false, so the next initSDKAd call
                                // fetches the config and runs init and start again.
                                if (fail != null) {
                                    fail.invoke();
                                }
                            }

                        })
                        .build(); // 设置初始化回调获取首次 SDK start 是否成功

                // init must come before start; the outcome of start arrives through the
                // KsStartCallback set above, not as a return value here.
                KsAdSDK.init(activity, sdkConfig); // 传入 Context 、appId、otherConfig
                KsAdSDK.start();
            }, value -> {
                if (fail != null) {
                    fail.invoke();
                }
            });
        }

        /**
         * The rewarded ad shared by RewardLoadListener, which writes it, and showRewardSuccess and
         * RewardInteractionListener, which read it. It stays null until a load returns at least
         * one ad, and each later non-empty load replaces it.
         */
        KsRewardVideoAd mRewardVideoAd;

        /**
         * Builds the LoadAdParams used by the UnifiedInterstitialAD path: the scene text goes
         * under custom_key next to two fixed entries, and the map becomes the params' dev extra;
         * called with "interstitial", custom_key holds "interstitial".
         */
        public static LoadAdParams getLoadAdParams(String scene) {
            Map<String, String> reportExtraData = new HashMap<>();
            reportExtraData.put("custom_key", scene);//此字段用户自定义透传数据
            reportExtraData.put("staIn", "com.qq.e.demo");// 可依次填充thrmei，thrimsi，thriimei
            reportExtraData.put("thrmei", "aaaa_bbbb_cccc_dddd");
            LoadAdParams params = new LoadAdParams();
            params.setDevExtra(reportExtraData);
            return params;
        }

        @Override
        public void showInterstitialSuccess(Activity activity, Action success, Action1<String> fail, Action complete) {
            // Only this failure branch calls fail and complete; once an ad id arrives,
            // InterstitialLoadListener takes over and is given none of success, fail or complete.
            App.posts("/api/ad/app_ad_new_intersititial", App.buildParams(), value -> {
                if (value.isFail()) {
                    if (fail != null) {
                        // The text passed to fail is fixed here and does not carry the server's
                        // msg.
                        fail.invoke("未初始化");
                    }
                    if (complete != null) {
                        complete.invoke();
                    }
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                String sgAdId = data.value("id");

                // Applied to the server data before the SDK request, as on every path that loads
                // an ad.
                setAdFilter(data);

                // ad_id must be decimal text that fits a long; Long.parseLong throws
                // NumberFormatException on null or non-numeric text, and nothing in this lambda
                // catches it.
                KsScene scene = new KsScene.Builder(Long.parseLong(adId)) // 此处传入代码位 ID
                        .build();

                //加载广告
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(this, activity, sgAdId, activity));

            });


        }

        /**
         * Second interstitial path over the same backend endpoint, where ad_id is passed as a
         * string placement id to UnifiedInterstitialAD instead of being parsed into a KsScene;
         * only the request-failure branch calls fail and complete.
         */
        public void showInterstitialSuccess_banping(Activity activity, Action success, Action1<String> fail, Action complete) {
            App.posts("/api/ad/app_ad_new_intersititial", App.buildParams(), value -> {
                if (value.isFail()) {
                    if (fail != null) {
                        fail.invoke("未初始化");
                    }
                    if (complete != null) {
                        complete.invoke();
                    }
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                String sgAdId = data.value("id");

                setAdFilter(data);

                //广点通 插屏
                UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, adId, new UnifiedInterstitialADListener() {

                    @Override
                    public void onADReceive() {
                        //插屏广告加载完成
                        App.v("guangdiantong     plaque  interstitial 插屏广告加载完成onADReceive");
                    }

                    @Override
                    public void onVideoCached(UnifiedInterstitialAD unifiedInterstitialAD) {
                        //插屏广告视频文件缓存成功，在这个回调时可以调用 show2.0 接口展示视频样式的插屏广告
                        App.v("guangdiantong    Plaque Interstitial 插屏广告视频文件缓存成功，在这个回调时可以调用 show2.0 接口展示视频样式的插屏广告 VideoCached");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        //插屏广告加载失败，adError 对象包含错误码和错误信息
                        App.v("guangdiantong    Plaque Interstitial 插屏广告加载失败，adError 对象包含错误码和错误信息，错误码详见广告 SDK 常见错误码 NoAD code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {

                    }

                    @Override
                    public void onRenderSuccess() {

                    }

                    @Override
                    public void onRenderFail() {

                    }
                });

                // Logs a successful complaint submission from the ad's negative-feedback flow.
                unifiedInterstitialAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                    @Override
                    public void onComplainSuccess() {
                        //意见反馈提交成功
                        App.v("guangdiantong 插屏 意见反馈提交成功 Plaque Interstitial onComplainSuccess");
                    }
                });

                // Logs each stage of the video lifecycle for video-style interstitials, including
                // the error code and message when playback fails.
                unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        App.v("guangdiantong Plaque Interstitial onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        App.v("guangdiantong Plaque Interstitial onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {
                        App.v("guangdiantong Plaque Interstitial onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        App.v("guangdiantong Plaque Interstitial onVideoLoaded");
                    }

                    @Override
                    public void onVideoStart() {
                        App.v("guangdiantong Plaque Interstitial onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        App.v("guangdiantong Plaque Interstitial onVideoPause");
                    }

                    @Override
                    public void onVideoComplete() {
                        App.v("guangdiantong Plaque Interstitial onVideoComplete");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        App.v("guangdiantong Plaque Interstitial VideoError code:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                    }

                    @Override
                    public void onVideoPageOpen() {
                        App.v("guangdiantong Plaque Interstitial onVideoPageOpen");
                    }

                    @Override
                    public void onVideoPageClose() {
                        App.v("guangdiantong Plaque Interstitial onVideoPageClose");
                    }
                });

                // 设置加载广告的自定义参数
                unifiedInterstitialAD.setLoadAdParams(getLoadAdParams("interstitial"));
                // Called last, after the feedback listener, media listener and load params are
                // attached, so all of them apply to this request.
                unifiedInterstitialAD.loadAD();

            });
        }

        /**
         * Banner without caller callbacks: a failed request returns silently and SDK errors or no
         * fill are only logged.
         */
        @Override
        public void showBanner(Activity activity, ViewGroup adc) {
            App.posts("/api/ad/app_ad_banner", null, value -> {
                if (value.isFail()) {
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                setAdFilter(data);

                // A new TTAdNative is created on each call; initSDKAd in this class starts only
                // KsAdSDK, not TTAdSdk.
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                // Requests one express banner as wide as the screen: the image size uses screen
                // width in px by 150 dp converted to px, and the express size uses screen width in
                // dp with height 0.
                mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                                .setCodeId(adId)
                                //ExpressViewAcceptedSize这个属性必须要设置，单位是dp，非模版类banner会用到大小来做适配
                                // 但是信息流模版类型的banner会转为沿用模版大小
                                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150))
                                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)
                                .setAdCount(1)
                                .build(),
                        new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                App.v("banner 广告 失败 code:" + code + " 失败消息:" + message);
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                // Null or an empty list means no fill; only the first ad is used,
                                // matching setAdCount(1).
                                if (ads == null || ads.size() == 0) {
                                    App.v("banner 广告 没有填充");
                                    return;
                                }
                                TTNativeExpressAd ad = ads.get(0);
                                // Rotation interval of 30 * 1000 = 30000 ms, that is 30 seconds.
                                ad.setSlideIntervalTime(30 * 1000);

                                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int type) {
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        // Each exposure posts a log with an empty json field; the
                                        // server's msg is toasted whether the post succeeds or
                                        // fails.
                                        Map<String, Object> buildParams = App.buildParams();
                                        buildParams.put("json", "");
                                        App.posts("/api/ad_ecpm/ad_log", buildParams, value1 -> {
                                            if (value1.isFail()) {
                                                App.toast(activity, value1.value("msg"));
                                            } else {
                                                App.toast(activity, value1.value("msg"));
                                            }
                                        });

                                    }

                                    @Override
                                    public void onRenderFail(View view, String msg, int code) {
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float width, float height) {
                                        // In a release build the rendered view is not attached; in
                                        // other builds the container is cleared first, so each
                                        // render leaves exactly one banner view in adc.
                                        if (App.getApplication(activity).IsReleaseVersion()) {
                                            return;
                                        }
                                        adc.removeAllViews();
                                        adc.addView(view);
                                    }
                                });
                                // render() runs after the interaction listener is attached,
                                // because onRenderSuccess is where the view gets added.
                                ad.render();
                            }
                        });
            });
        }

        @Override
        public void showBannerSuccess(Activity activity, ViewGroup adc, Action success, Action1<String> fail, Action complete) {

            // Same banner flow as showBanner, plus caller callbacks: request failure, load error,
            // no fill and render failure each call fail then complete, while onAdShow calls
            // success and complete is not called on that path.
            App.posts("/api/ad/app_ad_banner", null, value -> {
                if (value.isFail()) {
                    if (fail != null) {
                        fail.invoke(value.value("msg"));
                    }
                    if (complete != null) {
                        complete.invoke();
                    }
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");

                setAdFilter(data);

                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                                .setCodeId(adId)
                                //ExpressViewAcceptedSize这个属性必须要设置，单位是dp，非模版类banner会用到大小来做适配
                                // 但是信息流模版类型的banner会转为沿用模版大小
                                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 150))
                                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0)
                                .setAdCount(1)
                                .build(),
                        new TTAdNative.NativeExpressAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // fail receives the SDK's message text; the numeric code only goes
                                // to the log.
                                App.v("banner 广告 失败 code:" + code + " 失败消息:" + message);
                                if (fail != null) {
                                    fail.invoke(message);
                                }
                                if (complete != null) {
                                    complete.invoke();
                                }
                            }

                            @Override
                            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                if (ads == null || ads.size() == 0) {
                                    App.v("banner 广告 没有填充");
                                    if (fail != null) {
                                        fail.invoke("banner 广告没有填充 ");
                                    }
                                    if (complete != null) {
                                        complete.invoke();
                                    }
                                    return;
                                }
                                TTNativeExpressAd ad = ads.get(0);
                                ad.setSlideIntervalTime(30 * 1000);

                                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int type) {
                                        App.v("banner 广告 点击 type:" + type);
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        App.v("banner 广告 成功 type:" + type);

                                        Map<String, Object> params = App.buildParams();
                                        params.put("json", "");
                                        // state_text records the exposure type, for example type 1
                                        // gives "type:1 banner广告成功 ", and api_type tags the log
                                        // entry as a banner.
                                        params.put("state_text", "type:" + type + " banner广告成功 ");
                                        params.put("api_type", "banner");

                                        App.posts("/api/ad_ecpm/ad_log", params, value -> {
                                            if (value.isFail()) {
                                                App.toast(activity, value.value("msg"));
                                            } else {
                                                App.toast(activity, value.value("msg"));
                                            }
                                        });

                                        // success fires right after the log post is started,
                                        // without waiting for its result.
                                        if (success != null) {
                                            success.invoke();
                                        }
                                    }

                                    @Override
                                    public void onRenderFail(View view, String msg, int code) {
                                        // A render failure passes the SDK's msg to fail, then
                                        // calls complete, and no view is added to adc.
                                        String text = "banner 广告 渲染失败 msg:" + msg + " code:" + code;
                                        App.v(text);
                                        if (fail != null) {
                                            fail.invoke(msg);
                                        }
                                        if (complete != null) {
                                            complete.invoke();
                                        }
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float width, float height) {
                                        App.v("banner 广告 成功 width:" + width + " height:" + height);

                                        // Same release-build check as showBanner: the view is
                                        // attached only outside release builds, replacing whatever
                                        // adc held.
                                        if (App.getApplication(activity).IsReleaseVersion()) {
                                            return;
                                        }
                                        adc.removeAllViews();
                                        adc.addView(view);
                                    }
                                });
                                ad.render();
                            }
                        });

            });

        }

        @Override
        public void showNative(Activity activity, ViewGroup adc) {
            // Requests the native slot config; a failed response ends the call silently, and a
            // good one is passed to setAdFilter.
            App.posts("/api/ad/app_ad_native", null, value -> {
                if (value.isFail()) {
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                setAdFilter(data);

                String user_id = App.getUserId();
            });
        }

        @Override
        public void loadReward(Activity activity, Action success, Action1<String> fail, Action complete) {

            // Preloads a rewarded ad: on success the ad is stored in mRewardVideoAd by
            // RewardLoadListener and no caller callback runs yet; fail and complete run only on
            // request failure, load error or an empty result.
            App.posts("/api/ad/app_ad_reward", null, value -> {
                if (value.isFail()) {
                    if (fail != null) {
                        fail.invoke(value.value("msg"));
                    }
                    if (complete != null) {
                        complete.invoke();
                    }
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                String sgAdId = data.value("id");
                setAdFilter(data);

                String user_id = App.getUserId();

                // One-element array so the listener objects can change the flag after this lambda
                // returns; a new array is made on each load, so every loaded ad starts as not
                // rewarded until onRewardVerify sets it.
                boolean[] adFinish = new boolean[]{false};

                // Long.parseLong throws NumberFormatException if ad_id is null or not a decimal
                // long, before any load starts.
                KsScene scene = new KsScene.Builder(Long.parseLong(adId)) // 此处传入代码位 ID
                        .build();

                // The listener captures this instance, the flag, the server id and the callbacks
                // so the interaction listener can log the reward and call loadReward again with
                // the same arguments.
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene,
                        new RewardLoadListener(this, adFinish, sgAdId, activity, activity, success, fail, complete));
            });

        }

        @Override
        public void showRewardSuccess(Activity activity, Action success, Action1<IAds.ERewardState> fail, Action complete) {

            // Reward earned: success first, then complete.
            actionRewardFinish = () -> {
                if (success != null) {
                    success.invoke();
                }
                if (complete != null) {
                    complete.invoke();
                }
            };
            // Closed without reward: fail with dropOut, then complete.
            actionRewardClose = () -> {
                if (fail != null) {
                    fail.invoke(IAds.ERewardState.dropOut);
                }
                if (complete != null) {
                    complete.invoke();
                }
            };

            // No ad has been stored yet, because loadReward was never called, is still pending or
            // returned nothing; reports noInit and returns without showing.
            if (mRewardVideoAd == null) {
                App.v("gdt 广告激励视频播放逻辑 加载失败直接跳过");
                if (fail != null) {
                    fail.invoke(IAds.ERewardState.noInit);
                }
                if (complete != null) {
                    complete.invoke();
                }
                return;
            }
            // An ad exists but isAdEnable is false: reports noReady and keeps the stored ad.
            if (!mRewardVideoAd.isAdEnable()) {
                App.v("gdt 广告激励视频播放逻辑 没有准备好");
                if (fail != null) {
                    fail.invoke(IAds.ERewardState.noReady);
                }
                if (complete != null) {
                    complete.invoke();
                }
                return;
            }
            // Plays in portrait; the outcome arrives later through
            // RewardInteractionListener.onPageDismiss, not from this call.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            mRewardVideoAd.showRewardVideoAd(activity, config);
        }


        @Override
        public void showSplash(Activity activity, Action actionSplashFinish) {
            // Stored in the field before the request; every exit path below calls
            // jumpMainActivity: server failure, load error, click, show error, show end, skip, or
            // an exception while rendering.
            this.actionSplashFinish = actionSplashFinish;

            App.posts("/api/ad/app_ad_splash", null, value -> {
                if (value.isFail()) {
                    jumpMainActivity();
                    return;
                }

                JsonValue data = value.obj("data");

                String adId = data.value("ad_id");
                String sgAdId = data.value("id");
                setAdFilter(data);

                String user_id = App.getUserId();

                SplashAdExtraData splashDateData = new SplashAdExtraData();
                splashDateData.setDisableShakeStatus(true);

                // As on the other Ks paths, ad_id must parse as a long, or NumberFormatException
                // is thrown before the load starts.
                KsScene scene = new KsScene.Builder(Long.parseLong(adId)) // 此处传入代码位 ID
                        .build();
                //加载广告
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        App.v("kuaishou 开屏广告加载失败 code:" + code + " msg:" + msg);

                        // A load error goes straight to the main screen without showing anything.
                        jumpMainActivity(); // 直接调用进行关闭
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        App.v("kuaishou 开屏广告：onRequestResult number:" + adNumber);
                        //此时说明adNumber个广告请求
                    }

                    @Override
                    //获取广告数据成功回调
                    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                        // Rendering and attaching sit inside try, so an exception from the SDK
                        // view or from decorViewAct still leads to the main screen, with the
                        // exception text toasted.
                        try {
                            //渲染广告
                            View splashView = ad.showSplashScreenAdRnderView(true, null);

                            // Registered before the view is attached through App.decorViewAct
                            // below.
                            ad.setShowListener(new KsSplashScreenAd.splashScreenAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {
                                    App.v("kuaishou 开屏广告 点击 ");

                                    // A click also leaves the splash and goes to the main screen.
                                    jumpMainActivity();
                                }

                                @Override
                                public void onAdShowError(int code, String msg) {
                                    App.v("kuaishou 开屏广告 错误 code:" + code + " message:" + msg);

                                    //jump to Main
                                    jumpMainActivity();
                                }

                                @Override
                                public void onAdShowStart() {
                                }

                                @Override
                                public void onAdShowEnd() {
                                    //jump to Main
                                    jumpMainActivity();
                                }

                                @Override
                                public void onSkippedAd() {
                                    //jump to Main
                                    jumpMainActivity();
                                }
                            });

                            // The splash view is attached to the activity only after its show
                            // listener is in place.
                            App.decorViewAct(activity, splashView);
                        } catch (Exception e) {
                            App.toast(activity, "广告加载失败 e:" + e.toString());

                            //直接进入
                            jumpMainActivity();
                        }
                    }
                });
            });
        }

        /**
         * Called by every ad-loading method with the server's data object; ad_with_min_price is
         * parsed only when present and non-empty, and text Integer.parseInt rejects, such as 12.5,
         * is swallowed by the empty catch.
         */
        public void setAdFilter(JsonValue data) {

            String adId = data.value("ad_id");

            String ad_with_min_price = data.value("ad_with_min_price");
            if (ad_with_min_price != null && !ad_with_min_price.isEmpty()) {
                try {
                    int minPrice = Integer.parseInt(ad_with_min_price);
                }catch (Exception e){
                }
            }
        }

        /**
         * Shows the first interstitial as soon as it loads and posts an exposure log with its
         * eCPM; errors and empty results are only logged.
         */
        static class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
            final AdsKuaishou ads;
            final Activity activity;
            final String sgAdId;
            final Activity that;
            /**
             * activity is used to show the ad and that for toasts; the only caller here passes the
             * same Activity for both.
             */
            InterstitialLoadListener(final AdsKuaishou ads, final Activity activity, final String sgAdId, final Activity that) { this.ads = ads; this.activity = activity; this.sgAdId = sgAdId; this.that = that; }
            @Override
            public void onError(int code, String msg) {
                // A load error is only logged; no caller callback runs.
                App.v("kuaishou onError int:" + code + " str:" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                App.v("kuaishou Interstitial onRequestResult number: " + adNumber);
                //此时说明adNumber个广告请求
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                // Null or an empty list is logged as no fill; otherwise only the first ad is used.
                if (adList != null && adList.size() > 0) {
                    KsInterstitialAd ksInterstitialAd = adList.get(0);
                    App.v("kuaishou Interstitial onInterstitialAdLoad request finish ");

                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
                    // Shown directly from the load callback with a default play config, and the
                    // exposure log is posted right after, without waiting for a show event.
                    ksInterstitialAd.showInterstitialAd(activity, config);

                    App.v("kuaishou Interstitial onInterstitialAdLoad 广告插屏 广告成功展示");
                    Map<String, Object> params = App.buildParams();
                    params.put("json", "");
                    params.put("state_text", "快手 广告插屏 广告成功展示");
                    // sg_ad_id carries the server's id for this slot, so the backend can match the
                    // log to its ad record.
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

        /**
         * Load listener used by loadReward. Only a non-empty result replaces ads.mRewardVideoAd. Errors
         * and empty lists go to the stored fail, then complete; success and the rest are kept for the
         * reload after dismissal.
         */
        static class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
            final AdsKuaishou ads;
            /**
             * Shared with RewardInteractionListener: onRewardVerify writes it and onPageDismiss
             * reads it.
             */
            final boolean[] adFinish;
            final String sgAdId;
            final Activity that;
            final Activity activity;
            final Action success;
            /**
             * Stored as a raw Action1, so fail.invoke(msg) here is an unchecked call; the
             * callbacks are passed back unchanged to loadReward on reload.
             */
            final Action1 fail;
            final Action complete;
            RewardLoadListener(final AdsKuaishou ads, final boolean[] adFinish, final String sgAdId, final Activity that, final Activity activity, final Action success, final Action1 fail, final Action complete) { this.ads = ads; this.adFinish = adFinish; this.sgAdId = sgAdId; this.that = that; this.activity = activity; this.success = success; this.fail = fail; this.complete = complete; }
            @Override
            public void onError(int code, String msg) {
                App.v("kuaishou Reward onError 激励视频广告请求失败: " + code + msg);
                // fail receives the SDK's msg text; code only appears in the log.
                if (fail != null) fail.invoke(msg);
                if (complete != null) complete.invoke();
            }

            /**
             * Only logs; storing the ad waits for onRewardVideoAdLoad, which comes once resources
             * are cached.
             */
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                //adList 返回广告素材数据
                App.v("kuaishou Reward onRewardVideoResult 激励视频广告数据请求成功: ");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                if (adList != null && adList.size() > 0) {
                    App.v("kuaishou Reward onRewardVideoAdLoad 激励视频广告数据请求且资源缓存成功: ");
                    // Replaces any earlier ad, so showRewardSuccess always shows the most recent
                    // load; the new interaction listener is bound to this load's flag and
                    // callbacks.
                    ads.mRewardVideoAd = adList.get(0);

                    ads.mRewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
                } else {
                    App.v("kuaishou Reward onRewardVideoAdLoad fail 0 激励视频广告数据请求且资源缓存失败: ");
                    // An empty result reports the fixed text "no ad" to fail, then calls complete,
                    // and leaves mRewardVideoAd unchanged.
                    if (fail != null) fail.invoke("no ad");
                    if (complete != null) complete.invoke();
                }
            }
        }

        /**
         * Interaction listener for the rewarded ad loaded by RewardLoadListener. The reward outcome is decided
         * only when the page is dismissed, based on whether onRewardVerify ran first.
         */
        static class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
            /**
             * The load listener that created this object; it supplies the flag, the server id, the
             * activities and the callbacks used for reload.
             */
            final RewardLoadListener outer;

            RewardInteractionListener(final RewardLoadListener outer) {
                this.outer = outer;
            }

            @Override
            public void onAdClicked() {
                App.v("kuaishou Reward onAdClicked 激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                //这个回调里面可以给用户发放奖励
                App.v("kuaishou Reward onPageDismiss 激励视频广告关闭");

                // adFinish is true only if onRewardVerify ran for this ad before dismissal;
                // otherwise the close branch runs, for example when the page is closed before any
                // reward callback.
                if (outer.adFinish[0]) {
                    App.v("kuaishou Reward onPageDismiss ad_finish 看完了");

                    Map<String, Object> params = App.buildParams();
                    params.put("json", "");
                    params.put("state_text", "快手 广告激励视频 广告获取奖励"); // 这个才是渠道的区分，其他的都一样了
                    params.put("sg_ad_id", outer.sgAdId);
                    // eCPM is read from the stored ad, as in the interstitial exposure log.
                    params.put("eCPM", outer.ads.mRewardVideoAd.getECPM());

                    App.posts("/api/ad_ecpm/ad_log", params, value -> {
                        if (value.isFail()) {
                            App.toast(outer.that, value.value("msg"));
                        } else {
                            App.toast(outer.that, value.value("msg"));
                        }
                    });

                    // actionRewardFinish is set by showRewardSuccess, and it is checked here
                    // before being called.
                    if (outer.ads.actionRewardFinish != null) {
                        outer.ads.actionRewardFinish.invoke();
                    }
                } else {
                    App.v("kuaishou Reward onPageDismiss no finish 关闭广告");
                    App.toast(outer.that, "关闭广告");

                    // actionRewardClose is set together with actionRewardFinish in
                    // showRewardSuccess and gets the same null check.
                    if (outer.ads.actionRewardClose != null) {
                        outer.ads.actionRewardClose.invoke();
                    }
                }

                // Reloads after every dismissal, rewarded or not, with the arguments of the
                // original loadReward; that call makes a new flag array, so this ad's reward state
                // does not carry over.
                outer.ads.loadReward(outer.activity, outer.success, outer.fail, outer.complete);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                App.v("kuaishou Reward onVideoPlayError 激励视频广告播放出错" + code + " " + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                App.v("kuaishou Reward onVideoPlayEnd 激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                App.v("kuaishou Reward onVideoSkipToEnd ");
            }

            @Override
            public void onVideoPlayStart() {
                App.v("kuaishou Reward onVideoPlayStart 激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                //获得激励回调
                App.v("kuaishou Reward onRewardVerify 激励视频广告获取激励");
                // The only place adFinish becomes true; onRewardStepVerify, onExtraRewardVerify
                // and the Map overload of onRewardVerify leave it unchanged.
                outer.adFinish[0] = true;
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // Staged rewards are logged with their task type and status but do not affect the
                // finish flag.
                App.v("kuaishou Reward onRewardStepVerify 激励视频广告分阶段获取激励 " + taskType + " " + currentTaskStatus);
            }

            @Override
            public void onExtraRewardVerify(int taskType) {
                App.v("kuaishou Reward onExtraRewardVerify 额外奖励的回调，在触发激励视频的额外奖励的时候进行通知 " + taskType);
            }

            @Override
            public void onRewardVerify(Map<String, Object> extraInfo) {
            }
        }
    }
