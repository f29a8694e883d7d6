/* Stand-in for the Tencent GDT ad SDK, which no registry serves: loads answer at once, with no network. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A reward video that plays to its end when shown, once per load. */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean valid;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void loadAD() {
        if (posId.isEmpty()) {
            listener.onError(new AdError(5004, "no ad for an empty slot"));
            return;
        }
        valid = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    /** The stand-in has no bidding: no price is known. */
    public int getECPM() {
        return -1;
    }

    public void showAD() {
        if (!valid) {
            listener.onError(new AdError(4014, "no loaded ad to show"));
            return;
        }
        valid = false;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + ":" + System.currentTimeMillis());
        if (options != null) reward.put("userId", options.userId);
        listener.onReward(reward);
        listener.onADClose();
    }
}
