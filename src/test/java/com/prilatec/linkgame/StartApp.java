/*
 * Runs the nested Run test class through JUnitCore so the Robolectric walk can start from a plain
 * main method; it prints each failure's trace and exits 0 only on success. Run follows one path:
 * it opens the launcher and builds each following screen from the intent TestBackend.nextScreen
 * returns. It drives login and play through the screens' android interfaces and prints each screen
 * through show. The game screen's class is read from the started intent, because the main screen
 * chooses it.
 */
package com.prilatec.linkgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.Activity.LoginActivity;
import com.prilatec.linkgame.Activity.LoginWebActivity;
import com.prilatec.linkgame.Activity.WebViewMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Starts the app in its host, Robolectric, against the backend stand-in on this machine: the
 * launcher screen, the login page, the main screen after login, then a game screen, printing each
 * screen reached and the urls it loads. Not a test; README command 2 runs it.
 */
public class StartApp {
    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner and the TestBackend rule set up the
        // environment, which a direct call to run would skip.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Rule
        public final TestBackend backend = new TestBackend();

        @Test
        public void run() throws Exception {
            BackendServer server = backend.server;
            System.out.println("backend stand-in at " + server.url() + " (" + App.HOST_SETTING + ")");
            show(Robolectric.buildActivity(LoginActivity.class).setup().get());
            // The launcher closes itself and starts the login screen, and that started intent
            // builds the next screen so any extras carry over.
            LoginWebActivity login = show(Robolectric.buildActivity(LoginWebActivity.class, TestBackend.nextScreen()).setup().get());
            System.out.println("  the page's login button calls android.onLoginSuccess(\"demo-code\")");
            ((LoginWebActivity.JsInterface) shadowOf(webView(login)).getJavascriptInterface("android")).onLoginSuccess("demo-code");
            WebViewMainActivity main = show(Robolectric.buildActivity(WebViewMainActivity.class, TestBackend.nextScreen()).setup().get());
            System.out.println("  logged in as user " + App.getUserId() + ", openid " + App.getUserOpenid(main));
            System.out.println("  the page's play button calls android.onGamePlay()");
            ((WebViewMainActivity.JsInterface) shadowOf(webView(main)).getJavascriptInterface("android")).onGamePlay();
            Intent game = TestBackend.nextScreen();
            show(Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get());
            // Waits for the game screen's interstitial request before printing the call list, so
            // the list includes it.
            TestBackend.waitForAnswer(server, "/api/ad/app_ad_new_intersititial");
            System.out.println("  backend calls so far: " + server.answered);
        }

        private static WebView webView(Activity screen) {
            // Finds the WebView by id; show treats a screen without one as having no url to print.
            return screen.findViewById(R.id.webView);
        }

        private static <T extends Activity> T show(T screen) {
            WebView view = webView(screen);
            System.out.println("screen " + screen.getClass().getSimpleName()
                    + (view == null ? "" : ": " + shadowOf(view).getLastLoadedUrl())
                    + (screen.isFinishing() ? " (closes itself)" : ""));
            return screen;
        }
    }
}
