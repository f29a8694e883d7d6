package com.prilatec.linkgame;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prilatec.libs.utils.Ads;
import com.prilatec.libs.utils.App;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for a test, points the app at it and waits for its answers. */
public final class TestBackend {
    private TestBackend() {
    }

    /** A fresh backend, and a fresh ad provider that has not seen the last one. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(0);
        System.setProperty(App.HOST_SETTING, server.url());
        try {
            Field ads = Ads.class.getDeclaredField("ads");
            ads.setAccessible(true);
            ads.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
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
