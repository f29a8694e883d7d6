/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.app.Application;

public class SxwlAdSdk {
    private static final SxwlAdSdk instance = new SxwlAdSdk();
    private String appId = "";
    private boolean adultContent, personalized, debug;

    public static SxwlAdSdk getInstance() {
        return instance;
    }

    public void setAdultContentEnabled(boolean enabled) {
        adultContent = enabled;
    }

    public void setPersonalizedAdvertisingEnabled(boolean enabled) {
        personalized = enabled;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void initial(Application application, String appId) {
        this.appId = appId == null ? "" : appId;
    }

    /** Loads need an SDK given an app id. */
    boolean isReady() {
        return !appId.isEmpty();
    }
}
