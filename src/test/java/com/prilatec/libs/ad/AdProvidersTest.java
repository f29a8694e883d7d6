/*
 * Robolectric tests that run each provider in PROVIDERS through the same scenarios: init against
 * the ad config endpoint, rewarded video, interstitial, no-fill, splash, banner and native. setUp
 * logs in first, and most tests then initialize a provider through init. Each test drives a show
 * or load call whose callbacks append markers to a list, and polls with TestBackend.waitFor until
 * the markers arrive or the backend server records the expected request. The server keeps answered
 * paths, ad logs and ad clicks, which tests clear or snapshot before acting so each provider is
 * judged on its own calls.
 */
package com.prilatec.libs.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Each provider's flows through its SDK stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdProvidersTest {
    /**
     * Suppliers give each loop a fresh provider object. Tests rely on this order: subList(0, 4)
     * covers the first four and leaves out the two Csj entries.
     */
    private static final List<Supplier<AdsBase>> PROVIDERS = List.of(AdsGdt::new, AdsKuaishou::new, AdsBaidu::new,
            AdsSixiang::new, AdsCsj::new, AdsCsjGroMore::new);

    @Rule
    public final TestBackend backend = new TestBackend();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestBackend.login(activity, "provider-user");
    }

    /**
     * Initializes the provider and polls until its success callback fires. The one-element array
     * lets the lambda set a flag, and no error callback is passed, so a failed init never sets the
     * flag.
     */
    private AdsBase init(Supplier<AdsBase> provider) {
        AdsBase ads = provider.get();
        boolean[] ok = {false};
        ads.initSDKAd(activity, () -> ok[0] = true, null);
        TestBackend.waitFor(ads.getClass().getSimpleName() + " init", () -> ok[0]);
        return ads;
    }

    @Test
    public void aWatchedRewardFinishesAndIsLogged() {
        for (Supplier<AdsBase> provider : PROVIDERS) {
            AdsBase ads = init(provider);
            String name = ads.getClass().getSimpleName();
            // Clearing the answered list makes the later waitForAnswer see this provider's reward
            // request, not one left from an earlier pass.
            backend.server.answered.clear();
            ads.loadReward(activity, null, App::v, null);
            if (!(ads instanceof AdsSixiang)) TestBackend.waitForAnswer(backend.server, "/api/ad/app_ad_reward"); // it loads on show
            // Snapshot of the log count, so the later check expects exactly one new log from this
            // reward.
            int logs = backend.server.adLogs.size();
            List<String> outcome = new ArrayList<>();
            ads.showRewardSuccess(activity, () -> outcome.add("finish"), s -> outcome.add(s.name()), () -> outcome.add("close"));
            // Waits for two markers, then checks their order: finish must come before close, and
            // no error marker may appear.
            TestBackend.waitFor(name + " reward", () -> outcome.size() >= 2);
            assertEquals(name, List.of("finish", "close"), outcome);
            if (ads instanceof AdsBaidu) continue; // its reward posts no log
            TestBackend.waitFor(name + " reward log", () -> backend.server.adLogs.size() == logs + 1);
        }
    }

    @Test
    public void aRewardNotLoadedReportsWhyAndCloses() {
        for (Supplier<AdsBase> provider : PROVIDERS) {
            AdsBase ads = init(provider);
            // This provider fetches its reward only when shown, so disabling the endpoint is what
            // leaves it unloaded; the others are simply never loaded in this test.
            if (ads instanceof AdsSixiang) backend.server.disable("/api/ad/app_ad_reward"); // it loads on show
            List<String> outcome = new ArrayList<>();
            ads.showRewardSuccess(activity, () -> outcome.add("finish"), s -> outcome.add("err"), () -> outcome.add("close"));
            TestBackend.waitFor(ads.getClass().getSimpleName(), () -> outcome.size() >= 2);
            assertEquals(ads.getClass().getSimpleName(), List.of("err", "close"), outcome);
        }
    }

    @Test
    public void aFailedConfigFailsTheInit() {
        backend.server.disable("/api/ad_config/config");
        for (Supplier<AdsBase> provider : PROVIDERS) {
            AdsBase ads = provider.get();
            // Slot 0 records success and slot 1 records failure; the test waits on failure, and
            // success must stay unset.
            boolean[] result = {false, false};
            ads.initSDKAd(activity, () -> result[0] = true, () -> result[1] = true);
            TestBackend.waitFor(ads.getClass().getSimpleName() + " init error", () -> result[1]);
            assertFalse(result[0]);
        }
    }

    @Test
    public void theInterstitialIsFetchedAndShown() {
        for (Supplier<AdsBase> provider : PROVIDERS.subList(0, 4)) { // the Pangle providers have none
            AdsBase ads = init(provider);
            String name = ads.getClass().getSimpleName();
            // The wait passes once either a new log or a new click reaches the backend.
            int seen = backend.server.adLogs.size() + backend.server.adClicks.size();
            List<String> outcome = new ArrayList<>();
            ads.showInterstitialSuccess(activity, () -> outcome.add("finish"), s -> outcome.add("err"), () -> outcome.add("close"));
            TestBackend.waitFor(name + " interstitial", () -> backend.server.adLogs.size() + backend.server.adClicks.size() > seen);
            // Kuaishou's and Baidu's interstitial listeners are given no callbacks
            if (ads instanceof AdsGdt || ads instanceof AdsSixiang) TestBackend.waitFor(name + " closed", () -> outcome.equals(List.of("finish", "close")));
        }
        List<String> outcome = new ArrayList<>(); // GDT's half-screen interstitial gets an image ad, which has no video
        ((AdsGdt) init(AdsGdt::new)).showInterstitialSuccess_banping(activity, () -> outcome.add("finish"), s -> outcome.add("err"), () -> outcome.add("close"));
        TestBackend.waitFor("half-screen interstitial closed", () -> outcome.equals(List.of("finish", "close")));
    }

    @Test
    public void anAdThatFindsNoFillReportsItAndCloses() {
        // Both endpoints answer with no ad, so every load or show in the loop should end with an
        // error marker followed by close.
        backend.server.noFill("/api/ad/app_ad_new_intersititial");
        backend.server.noFill("/api/ad/app_ad_reward");
        for (Supplier<AdsBase> provider : List.<Supplier<AdsBase>>of(AdsGdt::new, AdsSixiang::new, AdsCsj::new, AdsCsjGroMore::new)) {
            AdsBase ads = init(provider);
            for (boolean reward : new boolean[]{false, true}) {
                // The condition skips Sixiang on reward passes and Csj on interstitial passes, so
                // AdsGdt is checked both ways.
                if (reward ? ads instanceof AdsSixiang : ads instanceof AdsCsj) continue; // Sixiang loads on show; Pangle has no interstitial
                String name = ads.getClass().getSimpleName() + (reward ? " reward" : " interstitial");
                List<String> outcome = new ArrayList<>();
                // Reward passes go through loadReward, because a failed load must itself report
                // the error and close.
                if (reward) ads.loadReward(activity, () -> outcome.add("finish"), s -> outcome.add("err"), () -> outcome.add("close"));
                else ads.showInterstitialSuccess(activity, () -> outcome.add("finish"), s -> outcome.add("err"), () -> outcome.add("close"));
                TestBackend.waitFor(name, () -> outcome.size() >= 2);
                assertEquals(name, List.of("err", "close"), outcome);
            }
        }
    }

    @Test
    public void theSplashEndsOnTheMainScreen() {
        for (Supplier<AdsBase> provider : PROVIDERS) {
            AdsBase ads = init(provider);
            boolean[] done = {false};
            ads.showSplash(activity, () -> done[0] = true);
            TestBackend.waitFor(ads.getClass().getSimpleName() + " splash", () -> done[0]);
            // The splash must hand off to App.mainActivity. getNextStartedActivity removes the
            // intent it returns, so each pass sees only its own provider's start.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(next != null && next.getComponent().getClassName().equals(App.mainActivity.getName()));
        }
    }

    @Test
    public void bannersAndTheNativeAdFillTheirContainer() {
        for (Supplier<AdsBase> provider : PROVIDERS.subList(0, 4)) {
            AdsBase ads = init(provider);
            FrameLayout banner = new FrameLayout(activity);
            int logs = backend.server.adLogs.size();
            ads.showBanner(activity, banner);
            if (ads instanceof AdsKuaishou) { // a release build logs the banner's show but adds no view
                TestBackend.waitFor("Kuaishou banner log", () -> backend.server.adLogs.size() > logs);
                assertEquals(0, banner.getChildCount());
                continue;
            }
            // For the other providers, a child view in the container shows that the banner was
            // rendered.
            TestBackend.waitFor(ads.getClass().getSimpleName() + " banner", () -> banner.getChildCount() > 0);
        }
        FrameLayout nativeAd = new FrameLayout(activity); // only Sixiang's native ads show
        init(AdsSixiang::new).showNative(activity, nativeAd);
        TestBackend.waitFor("native", () -> nativeAd.getChildCount() > 0);
    }
}
