/*
 * Helpers every screen calls statically. init stores the application context, which the login
 * prefs, getUserId and buildParams read. Backend calls pass from posts or postsHtml into request,
 * which runs post on a cached thread pool and hands the parsed JsonValue, or the failure, back
 * through the main-thread handler. As a result, callbacks from request and download run on the
 * main thread. JsonValue wraps each answer so that missing keys read as empty rather than null.
 */
package com.prilatec.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.prilatec.libs.core.Action1;
import com.prilatec.linkgame.Activity.LoginActivity;
import com.prilatec.linkgame.Activity.WebViewMainActivity;
import com.prilatec.linkgame.GameApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The app's shared helpers: logging, toasts, screen changes, the logged-in user and the backend
 * calls.
 */
public class App {
    private static final String TAG = "linkgame";
    /**
     * The preferences file holding the logged-in user's id and openid; goLogoutActivity clears all
     * of it.
     */
    private static final String PREFS = "login_user";
    /** The system property that points the app at its backend. */
    public static final String HOST_SETTING = "app.host";

    /** The screen shown after login. */
    public static Class<? extends Activity> mainActivity = WebViewMainActivity.class;

    /**
     * Every toast, and every callback from request and download, is posted to this main-thread
     * handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool: each request or download takes an idle thread or a new one, so a slow call
     * does not hold up the others.
     */
    private static final ExecutorService io = Executors.newCachedThreadPool();
    /**
     * Null until init runs; before that, getUserId and buildParams give empty ids.
     */
    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept rather than the activity, so the static field does not
        // hold on to a screen.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static void v(String msg) {
        // String.valueOf logs a null msg as the text null.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    public static void toast(Context context, String msg) {
        handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void delayed(Runnable runnable, long ms) {
        handler.postDelayed(runnable, ms);
    }

    public static void go(Activity activity, Class<?> cls) {
        go(activity, cls, null, null);
    }

    /**
     * A null key sends no extra; the value itself may be null.
     */
    public static void go(Activity activity, Class<?> cls, String key, String value) {
        Intent intent = new Intent(activity, cls);
        if (key != null) intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /** Goes to the screen and closes this one. */
    public static void goc(Activity activity, Class<?> cls) {
        go(activity, cls);
        activity.finish();
    }

    public static String getBundleValue(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }

    public static void windowFull(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String getHost() {
        // The property is read on every call, so each request uses the host set at that moment.
        return System.getProperty(HOST_SETTING, "http://localhost:8680");
    }

    public static String getHostUpload() {
        return getHost() + "/uploads";
    }

    public static GameApplication getApplication(Activity activity) {
        return (GameApplication) activity.getApplication();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setLoginUser(Context context, JsonValue user) {
        prefs(context).edit()
                .putString("id", user.value("id"))
                .putString("openid", user.value("openid"))
                .apply();
    }

    public static String getUserOpenid(Context context) {
        return prefs(context).getString("openid", "");
    }

    public static String getUserId() {
        // Empty before init runs or before any user is stored.
        return appContext == null ? "" : prefs(appContext).getString("id", "");
    }

    /** Clears the logged-in user and goes back to the login screen. */
    public static void goLogoutActivity(Activity activity) {
        prefs(activity).edit().clear().apply();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every screen in the task, so back can't return behind the
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The request parameters every backend call carries: the logged-in user. */
    public static Map<String, Object> buildParams() {
        // A fresh map on each call, so callers can add their own keys, as the reward log adds
        // sg_ad_id.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("openid", appContext == null ? "" : getUserOpenid(appContext));
        return params;
    }

    /** Posts the parameters as JSON; the answer is handed to ok on the main thread. */
    public static void posts(String path, Map params, Action1<JsonValue> ok) {
        posts(path, params, ok, null);
    }

    public static void posts(String path, Map params, Action1<JsonValue> ok, Action1<String> err) {
        request(path, params, false, ok, err);
    }

    /** Posts the parameters as an HTML form; the answer is handed to ok on the main thread. */
    public static void postsHtml(String path, Map params, Action1<JsonValue> ok) {
        postsHtml(path, params, ok, null);
    }

    public static void postsHtml(String path, Map params, Action1<JsonValue> ok, Action1<String> err) {
        request(path, params, true, ok, err);
    }

    /**
     * A failed connection goes to err where one is given, else to ok as a failed answer. An answer
     * that isn't JSON is a failed answer.
     */
    private static void request(String path, Map<?, ?> params, boolean form, Action1<JsonValue> ok, Action1<String> err) {
        // All network work runs on the pool, never on the calling thread.
        io.execute(() -> {
            String body;
            try {
                // A null params map posts an empty body: {} as JSON, or an empty form.
                body = post(getHost() + path, params == null ? new HashMap<>() : params, form);
            } catch (IOException e) {
                v("post " + path + " failed: " + e);
                // err receives the message. With no err, ok gets a failed JsonValue whose msg is
                // that message; for example, a 500 status gives msg HTTP 500.
                handler.post(() -> {
                    if (err != null) err.invoke(String.valueOf(e.getMessage()));
                    else if (ok != null) ok.invoke(JsonValue.fail(String.valueOf(e.getMessage())));
                });
                return;
            }
            // Parsing runs on the worker thread. A body that isn't a JSON object becomes a failed
            // answer whose msg begins with bad answer.
            JsonValue value = JsonValue.parse(body);
            // ok gets every parsed answer, success or failure; err is used only for connection
            // errors.
            handler.post(() -> {
                if (ok != null) ok.invoke(value);
            });
        });
    }

    private static String post(String url, Map<?, ?> params, boolean form) throws IOException {
        String body;
        if (form) {
            StringBuilder b = new StringBuilder();
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // Pairs are joined with & in the map's iteration order, and URLEncoder turns a
                // space into +, so a=x y is sent as a=x+y.
                if (b.length() > 0) b.append('&');
                b.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            body = b.toString();
        } else {
            JSONObject json = new JSONObject();
            try {
                for (Map.Entry<?, ?> e : params.entrySet()) {
                    // Every value goes out as a string: a number 5 is sent as "5", and null as
                    // "null".
                    json.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            } catch (JSONException e) {
                // Wrapped so that request treats a JSON build error like a connection failure.
                throw new IOException(e);
            }
            body = json.toString();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Connecting and reading each give up after 10 seconds with an IOException.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestProperty("Content-Type", form
                    ? "application/x-www-form-urlencoded; charset=UTF-8" : "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            // Any status other than 200, even another 2xx, fails the call as HTTP plus the code.
            if (code != 200) throw new IOException("HTTP " + code);
            return new String(read(c.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            // Runs whether the read succeeded or threw.
            c.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies 8 KiB at a time until read returns -1 at the end of the stream.
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * A failure is only logged and ok never runs, so callers get no callback for a failed
     * download.
     */
    private static void download(String url, Action1<byte[]> ok) {
        io.execute(() -> {
            try {
                byte[] bytes = read(new URL(url).openStream());
                handler.post(() -> ok.invoke(bytes));
            } catch (IOException e) {
                v("download " + url + " failed: " + e);
            }
        });
    }

    public static void getDrawable(String url, Action1<Drawable> ok) {
        download(url, bytes -> {
            // Bytes that can't be decoded give null, and ok is then skipped.
            Drawable d = Drawable.createFromStream(new ByteArrayInputStream(bytes), url);
            if (d != null) ok.invoke(d);
        });
    }

    public static void setGifImageViewUrl(GifImageView view, String url) {
        download(url, bytes -> {
            try {
                // This runs on the main thread, because download posts ok there, so the view can
                // be set directly.
                view.setImageDrawable(new GifDrawable(bytes));
            } catch (IOException e) {
                v("gif " + url + " failed: " + e);
            }
        });
    }

    /** Lays a splash view over the whole window. */
    public static void decorViewAct(Activity activity, View view) {
        // Added to the decor view, so it covers the whole window rather than just the content
        // area.
        getActivityWindowsDecorView(activity).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static ViewGroup getActivityWindowsDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static void onActivityResult(int resultCode, Intent data) {
        v("activity result " + resultCode + " " + data);
    }

    /** A backend answer, {code, msg, data}: code 1 is success. */
    public static class JsonValue {
        private final JSONObject json;

        /**
         * Package-private: answers are built only by parse and fail.
         */
        JsonValue(JSONObject json) {
            this.json = json;
        }

        static JsonValue parse(String body) {
            try {
                return new JsonValue(new JSONObject(body));
            } catch (JSONException e) {
                return fail("bad answer: " + body);
            }
        }

        static JsonValue fail(String msg) {
            JSONObject o = new JSONObject();
            try {
                // These puts never throw for plain keys and values, so the exception is ignored.
                o.put("code", 0).put("msg", msg);
            } catch (JSONException ignored) {
            }
            return new JsonValue(o);
        }

        public boolean isFail() {
            // A missing code reads as 0, so any answer without code 1 counts as failed, including
            // parse and connection failures.
            return json.optInt("code", 0) != 1;
        }

        /** The object under key; an empty one where there is none. */
        public JsonValue obj(String key) {
            JSONObject o = json.optJSONObject(key);
            // The empty object lets calls chain without null checks, as in
            // v.obj("data").value("app_id").
            return new JsonValue(o == null ? new JSONObject() : o);
        }

        /** The value under key as text; empty where there is none. */
        public String value(String key) {
            Object v = json.opt(key);
            // An absent key and JSON null both read as empty; numbers become text, so 5 becomes
            // "5".
            return v == null || v == JSONObject.NULL ? "" : String.valueOf(v);
        }

        @Override
        public String toString() {
            return String.valueOf(json);
        }
    }
}
