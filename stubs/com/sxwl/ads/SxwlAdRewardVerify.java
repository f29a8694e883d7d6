/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

public class SxwlAdRewardVerify {
    private final boolean reward;

    public SxwlAdRewardVerify(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "SxwlAdRewardVerify{reward=" + reward + "}";
    }
}
