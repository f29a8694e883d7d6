package com.prilatec.libs.ad;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.prilatec.libs.utils.App;

import java.util.Map;

/**
 * Interaction listener for the rewarded ad loaded by AdsKuaishou$9. The reward outcome is decided
 * only when the page is dismissed, based on whether onRewardVerify ran first.
 */
class AdsKuaishou$9$1 implements KsRewardVideoAd.RewardAdInteractionListener {
    final AdsKuaishou$9 outer;

    AdsKuaishou$9$1(final AdsKuaishou$9 outer) {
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

        // adFinish is set only by onRewardVerify. A close before that is treated as dropping out.
        if (outer.adFinish[0]) {
            App.v("kuaishou Reward onPageDismiss ad_finish 看完了");

            Map<String, Object> params = App.buildParams();
            params.put("json", "");
            params.put("state_text", "快手 广告激励视频 广告获取奖励"); // 这个才是渠道的区分，其他的都一样了
            params.put("sg_ad_id", outer.sgAdId);
            params.put("eCPM", outer.ads.mRewardVideoAd.getECPM());

            App.posts("/api/ad_ecpm/ad_log", params, value -> {
                if (value.isFail()) {
                    App.toast(outer.that, value.value("msg"));
                } else {
                    App.toast(outer.that, value.value("msg"));
                }
            });

            if (outer.ads.actionRewardFinish != null) {
                outer.ads.actionRewardFinish.invoke();
            }
        } else {
            App.v("kuaishou Reward onPageDismiss no finish 关闭广告");
            App.toast(outer.that, "关闭广告");

            if (outer.ads.actionRewardClose != null) {
                outer.ads.actionRewardClose.invoke();
            }
        }

        // After either outcome, a fresh ad is preloaded with the original load callbacks, so the
        // next showRewardSuccess finds one ready. That load gets its own new adFinish flag.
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
        // The only place that marks the reward as earned. Dismissal reads this flag.
        outer.adFinish[0] = true;
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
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
