package com.prilatec.libs.utils;

import android.app.Activity;

import com.prilatec.libs.ad.AdsBaidu;
import com.prilatec.libs.ad.AdsBase;
import com.prilatec.libs.ad.AdsCsj;
import com.prilatec.libs.ad.AdsCsjGroMore;
import com.prilatec.libs.ad.AdsGdt;
import com.prilatec.libs.ad.AdsKuaishou;
import com.prilatec.libs.ad.AdsSixiang;
import com.prilatec.libs.ad.IAds;

/**
 * The screens' door to the ads. The provider is named by the system property app.ads (gdt,
 * kuaishou, baidu, sixiang, csj or csj_gromore; gdt where it is not set).
 */
public class Ads {
    public static final String PROVIDER_SETTING = "app.ads";
    private static AdsBase ads;

    static synchronized AdsBase ads() {
        if (ads == null) {
            switch (System.getProperty(PROVIDER_SETTING, "gdt")) {
                case "kuaishou": ads = new AdsKuaishou(); break;
                case "baidu": ads = new AdsBaidu(); break;
                case "sixiang": ads = new AdsSixiang(); break;
                case "csj": ads = new AdsCsj(); break;
                case "csj_gromore": ads = new AdsCsjGroMore(); break;
                default: ads = new AdsGdt();
            }
        }
        return ads;
    }

    public static void showInterstitial(Activity activity) {
        AdsBase a = ads();
        a.initSDKAd(activity, () -> a.showInterstitialSuccess(activity, null, App::v, null));
    }

    /** Loads a reward video ahead, so that showReward finds one ready. */
    public static void loadReward(Activity activity) {
        AdsBase a = ads();
        a.initSDKAd(activity, () -> a.loadReward(activity, null, App::v, null));
    }

    /** Runs reward only once the provider reports the video watched to its end. */
    public static void showReward(Activity activity, Runnable reward) {
        AdsBase a = ads();
        boolean[] rewarded = {false};
        a.initSDKAd(activity, () -> a.showRewardSuccess(activity, () -> {
            rewarded[0] = true;
            reward.run();
        }, state -> {
            if (!rewarded[0]) App.toast(activity, state == IAds.ERewardState.dropOut
                    ? "广告未看完，无法获得奖励" : "广告还没准备好，请稍后再试");
        }, null), () -> App.toast(activity, "广告初始化失败"));
    }
}
