/* Stand-in for the Pangle ad SDK (TTAdSdk), which no registry serves: loads answer at once, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Fails without an app id. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = !config.appId.isEmpty();
        if (initSuccess) callback.success();
        else callback.fail(4000, "app id missing");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
