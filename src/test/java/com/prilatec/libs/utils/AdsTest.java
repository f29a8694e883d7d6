/*
 * Tests for the Ads facade's reward path. A reward callback runs only after a load has fetched the
 * reward ad and the video has been shown. Each watched reward posts one log tagged with the user's
 * openid, and a failed config leaves the callback unrun.
 */
package com.prilatec.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.prilatec.linkgame.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestBackend.login(activity, "ads-user");
    }

    @Test
    public void rewardRunsOnlyAfterAWatchedVideo() {
        int[] runs = {0};
        // Called before any loadReward, so nothing is ready and the text-exact toast check must
        // pass while the count stays 0.
        Ads.showReward(activity, () -> runs[0]++);
        TestBackend.waitFor("not ready", () -> ShadowToast.showedToast("广告还没准备好，请稍后再试"));
        assertEquals(0, runs[0]);

        Ads.loadReward(activity);
        TestBackend.waitForAnswer(backend.server, "/api/ad/app_ad_reward");
        Ads.showReward(activity, () -> runs[0]++);
        TestBackend.waitFor("reward", () -> runs[0] == 1);
        TestBackend.waitFor("reward log", () -> backend.server.adLogs.size() == 1);
        // The log's openid must match the one App stored at login, which ties the reward to the
        // user.
        assertEquals(App.getUserOpenid(activity), backend.server.adLogs.get(0).get("openid"));
    }

    @Test
    public void aFailedInitGivesNoReward() {
        backend.server.disable("/api/ad_config/config");
        boolean[] ran = {false};
        Ads.showReward(activity, () -> ran[0] = true);
        TestBackend.waitFor("init failed", () -> ShadowToast.showedToast("广告初始化失败"));
        assertFalse(ran[0]);
    }
}
