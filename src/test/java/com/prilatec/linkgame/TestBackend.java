package com.prilatec.linkgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.prilatec.libs.utils.Ads;
import com.prilatec.libs.utils.App;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * As a rule, runs the backend stand-in for each test and points the app at it; its static helpers
 * wait for the backend's answers and the screens the app starts.
 */
public final class TestBackend extends ExternalResource {
    public BackendServer server;

    /** A fresh backend, and a fresh ad provider that has not seen the last one. */
    @Override
    protected void before() throws IOException {
        server = new BackendServer(0);
        System.setProperty(App.HOST_SETTING, server.url());
        try {
            Field ads = Ads.class.getDeclaredField("ads");
            ads.setAccessible(true);
            ads.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    /** Waits until the backend has answered the path, then lets the answer reach the app. */
    public static void waitForAnswer(BackendServer server, String path) {
        waitFor(path, () -> server.answered.contains(path));
        long end = System.currentTimeMillis() + 200;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    /** Waits for the next screen the app starts and takes it off the list. */
    public static Intent nextScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor("the next screen", () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Logs in through the login page's code exchange, as LoginWebActivity does; returns the openid. */
    public static String login(Context context, String code) {
        Map<String, Object> params = App.buildParams();
        params.put("openid", code);
        App.JsonValue[] answer = {null};
        App.postsHtml("/webview/login/code_openid", params, v -> answer[0] = v);
        waitFor("login", () -> answer[0] != null);
        App.setLoginUser(context, answer[0].obj("data"));
        return App.getUserOpenid(context);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
