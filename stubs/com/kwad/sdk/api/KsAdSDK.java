/* Stand-in for the Kuaishou ad SDK (KsAdSDK), which no registry serves: loads answer at once, with no network. */
package com.kwad.sdk.api;

import android.content.Context;

/** init needs an app id; loads need a started SDK. */
public class KsAdSDK {
    private static SdkConfig config;
    static Context context;
    static boolean started;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context appContext, SdkConfig sdkConfig) {
        config = sdkConfig;
        context = appContext.getApplicationContext();
        started = false;
        if (config.initCallback == null) return;
        if (config.appId.isEmpty()) config.initCallback.onFail(1001, "app id missing");
        else config.initCallback.onSuccess();
    }

    public static void start() {
        started = config != null && !config.appId.isEmpty();
        if (config == null || config.startCallback == null) return;
        if (started) config.startCallback.onSuccess();
        else config.startCallback.onFail(1002, "init has no app id");
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
