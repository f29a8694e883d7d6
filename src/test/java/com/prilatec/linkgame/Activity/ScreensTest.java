/*
 * Robolectric tests that walk the app's screens. They cover the launcher's hand-off to the login
 * page, the main screen's script interface and the screens it opens, music with the setting
 * fragment, each web screen's interstitial and its switch to a game screen, and saving on back.
 * Screens talk to page script through an object registered as android, which the tests fetch from
 * the WebView shadow and call directly instead of running page script. Each screen the app starts
 * is taken off the queue with started, which also checks its class.
 */
package com.prilatec.linkgame.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.Music.BackgroundMusicManager;
import com.prilatec.linkgame.R;
import com.prilatec.linkgame.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * Shadow of the application, read to confirm that no screen starts after a refused login.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Takes the next screen the app starts, which must be this one. */
    private static Intent started(Class<? extends Activity> screen) {
        Intent next = TestBackend.nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Runs the screen through its whole setup lifecycle with the given intent, so onCreate sees
     * the extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebResourceRequest request(String url) {
        // Builds a WebResourceRequest without a framework object. A dynamic proxy answers getUrl
        // with the given url, returns true for isForMainFrame and false for any other boolean
        // method, and returns null for everything else.
        return (WebResourceRequest) Proxy.newProxyInstance(ScreensTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url)
                        : m.getReturnType() == boolean.class ? m.getName().equals("isForMainFrame") : null);
    }

    @Test
    public void loginThroughTheWebPageOpensTheMainScreen() {
        Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The launcher finishes during its own setup and leaves the login page as the next start.
        assertTrue(launcher.isFinishing());
        LoginWebActivity login = open(LoginWebActivity.class, started(LoginWebActivity.class));
        assertEquals(backend.server.url() + "/webview/login/login_hb", shadowOf(login.mWebView).getLastLoadedUrl());
        LoginWebActivity.JsInterface js = (LoginWebActivity.JsInterface) shadowOf(login.mWebView).getJavascriptInterface("android");

        // The backend refuses an empty code, so the screen stays put and no openid is stored.
        js.onLoginSuccess("");
        TestBackend.waitFor("refused", () -> ShadowToast.showedToast("账号密码错误"));
        assertNull(app.peekNextStartedActivity());
        assertEquals("", App.getUserOpenid(login));

        // A valid code is exchanged for a user; the main screen starts, and App then holds that
        // user's openid and id.
        js.onLoginSuccess("code-7");
        started(WebViewMainActivity.class);
        assertTrue(App.getUserOpenid(login).startsWith("o_"));
        assertFalse(App.getUserId().isEmpty());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(backend.server.url() + "/api/editor/tag_html/tag/register", shadowOf(register.mWebView).getLastLoadedUrl());
    }

    @Test
    public void theMainScreenAnswersItsPage() {
        String openid = TestBackend.login(RuntimeEnvironment.getApplication(), "main-user");
        WebViewMainActivity main = Robolectric.buildActivity(WebViewMainActivity.class).setup().get();
        // The main page url carries the logged-in openid as a path segment.
        assertEquals(backend.server.url() + "/index/activity/index_main/openid/" + openid, shadowOf(main.mWebView).getLastLoadedUrl());
        WebViewMainActivity.JsInterface js = (WebViewMainActivity.JsInterface) shadowOf(main.mWebView).getJavascriptInterface("android");

        // The tab index starts at 0 and is kept as a string that the page sets and reads back.
        assertEquals("0", js.getNaviTabIndex());
        js.setNaviTabIndex("2");
        assertEquals("2", js.getNaviTabIndex());

        js.onGameHelp();
        assertEquals(backend.server.url() + "/index/game_help/index/openid/" + openid, started(WebViewActivity.class).getStringExtra("url"));
        js.onGameShare();
        // The share screen is opened from its started intent to check the url it actually loads,
        // not just the extra.
        WebViewActivity share = open(WebViewActivity.class, started(WebViewActivity.class));
        assertEquals(backend.server.url() + "/index/share/index/openid/" + openid, shadowOf(share.mWebView).getLastLoadedUrl());
        js.goWebViewActivityUrl("http://localhost/page");
        assertEquals("http://localhost/page", started(WebViewActivity.class).getStringExtra("url"));

        js.onGameCashOut();
        CashOutActivity cashOut = open(CashOutActivity.class, started(CashOutActivity.class));
        // Unlike the other pages, the cash-out url passes the openid as a query parameter.
        assertEquals(backend.server.url() + "/index/cash_out/me_cash_out_coin_hongbao?openid=" + openid,
                shadowOf(cashOut.mWebView).getLastLoadedUrl());

        js.onGameKuaiwan();
        // The config answer's content surfaces only in a toast, so the test matches one entry from
        // it.
        TestBackend.waitFor("game list", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("kw10001"));
        // With the config endpoint disabled, the same call must show the configuration-error toast
        // instead.
        backend.server.disable("/api/config/config_game_kuaiwan");
        js.onGameKuaiwan();
        TestBackend.waitFor("config error", () -> ShadowToast.showedToast("快玩游戏配置错误"));

        js.onGameLogout();
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", App.getUserOpenid(main));
    }

    @Test
    public void musicAndSettings() {
        // Gives every media source a duration of 60000 ms and no preparation delay, since the
        // shadow MediaPlayer needs media info for a source before it can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        TestBackend.login(RuntimeEnvironment.getApplication(), "music-user");
        ActivityController<WebViewMainActivity> screen = Robolectric.buildActivity(WebViewMainActivity.class).setup();
        // The manager is a singleton, so this is the same player the screens use.
        BackgroundMusicManager music = BackgroundMusicManager.getInstance(screen.get());
        assertTrue(music.isBackgroundMusicPlaying());

        // The pause after a screen-off broadcast is polled because delivery is not immediate.
        screen.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestBackend.waitFor("paused on screen off", () -> !music.isBackgroundMusicPlaying());
        screen.destroy();
        // A fresh main screen, created after the old one is destroyed, must leave the music
        // playing again.
        WebViewMainActivity main = Robolectric.buildActivity(WebViewMainActivity.class).setup().get();
        assertTrue(music.isBackgroundMusicPlaying());
        WebViewMainActivity.JsInterface js = (WebViewMainActivity.JsInterface) shadowOf(main.mWebView).getJavascriptInterface("android");

        js.onGameSetting();
        TestBackend.waitFor("settings", () -> main.getSupportFragmentManager().findFragmentByTag("setting") != null);
        Fragment setting = main.getSupportFragmentManager().findFragmentByTag("setting");
        Switch musicSwitch = setting.requireView().findViewById(R.id.switch_music);
        assertTrue(musicSwitch.isChecked());
        // Each switch click takes effect at once: the first turns the music off, the second turns
        // it back on.
        musicSwitch.performClick();
        assertFalse(music.isBackgroundMusicPlaying());
        musicSwitch.performClick();
        assertTrue(music.isBackgroundMusicPlaying());
        setting.requireView().findViewById(R.id.button_close).performClick();
        TestBackend.waitFor("settings closed", () -> main.getSupportFragmentManager().findFragmentByTag("setting") == null);

        // Starting a game pauses the music before the game screen opens.
        js.onGamePlay();
        assertFalse(music.isBackgroundMusicPlaying());
        started(WebViewAndroidActivity.class);
    }

    /** The screen's Android WebView: the X5 WebView wraps one where the X5 core isn't installed. */
    private static WebView webView(Activity screen) {
        return screen instanceof BaseWebViewActivity ? ((BaseWebViewActivity) screen).mWebView
                : (WebView) ((BaseWebViewX5GameActivity) screen).mWebView.getView();
    }

    @Test
    public void gameScreensShowTheInterstitialAndOpenTheGameAfterAReward() {
        TestBackend.login(RuntimeEnvironment.getApplication(), "game-user");
        // Each row holds the screen to open, the game screen it must start for the game url, and
        // whether it shows an interstitial when opened.
        Object[][] screens = {
                {WebViewAndroidActivity.class, WebViewAndroidGameActivity.class, true},
                {WebViewAndroidGameActivity.class, WebViewAndroidGameActivity.class, false},
                {WebViewAndroidLandscapeActivity.class, WebViewX5GameActivity.class, false},
                {WebViewFastActivity.class, WebViewX5GameActivity.class, true},
                {WebViewFastLandscapeActivity.class, WebViewX5GameActivity.class, false},
                {WebViewX5Activity.class, WebViewX5GameActivity.class, true}};
        String page = backend.server.url() + "/index/game_help/index/openid/game";
        String game = "http://localhost/mingames/link/index.html";
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            // Cleared so the later wait sees this screen's own reward request; the click count is
            // a snapshot for the same reason.
            backend.server.answered.clear();
            int shown = backend.server.adClicks.size();
            Activity opened = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", page));
            WebView view = webView(opened);
            assertEquals(screen.getSimpleName(), page, shadowOf(view).getLastLoadedUrl());
            // Only rows marked true must report an interstitial click, but every row must prefetch
            // the reward.
            if ((Boolean) s[2]) TestBackend.waitFor(screen.getSimpleName() + " interstitial", () -> backend.server.adClicks.size() > shown);
            TestBackend.waitForAnswer(backend.server, "/api/ad/app_ad_reward");
            // An ordinary page stays in the WebView, while the game url is intercepted and starts
            // the next screen.
            assertFalse(screen.getSimpleName(), shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(page)));
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(game)));
            @SuppressWarnings("unchecked") Class<? extends Activity> next = (Class<? extends Activity>) s[1];
            Activity gameScreen = open(next, started(next));
            assertEquals(game, shadowOf(webView(gameScreen)).getLastLoadedUrl());
        }
    }

    @Test
    public void backOnTheGameScreenSavesThenCloses() {
        WebViewAndroidActivity game = Robolectric.buildActivity(WebViewAndroidActivity.class).setup().get();
        // Back first asks the page to save through android.game_save_data and keeps the screen
        // open; the close comes after a delay.
        game.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("android.game_save_data()", shadowOf(game.mWebView).getLastEvaluatedJavascript());
        assertFalse(game.isFinishing());
        // Advancing the clock by 200 ms runs the delayed close, so the delay is at most that long.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(game.isFinishing());
    }
}
