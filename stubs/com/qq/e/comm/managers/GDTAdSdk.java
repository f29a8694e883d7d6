/* Stand-in for the Tencent GDT ad SDK, which no registry serves: loads answer at once, with no network. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId = "";

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id == null ? "" : id;
    }

    /** Fails unless initWithoutStart gave an app id. */
    public static void start(OnStartListener listener) {
        if (appId.isEmpty()) listener.onStartFailed(new IllegalStateException("app id missing"));
        else listener.onStartSuccess();
    }
}
