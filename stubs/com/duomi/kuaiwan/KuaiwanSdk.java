/* Stand-in for the Duomi Kuaiwan game-list SDK, which no registry serves: it opens no game list, it tells the user where one would open. */
package com.duomi.kuaiwan;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class KuaiwanSdk {
    private static String appId = "";

    public static void init(Context context, String id, String secret) {
        appId = id == null || secret == null || secret.isEmpty() ? "" : id;
    }

    /** Needs an init with an app id and a secret. */
    public static void openAdList(Activity activity, String userId) {
        if (appId.isEmpty()) throw new IllegalStateException("KuaiwanSdk not initialised");
        Toast.makeText(activity, "快玩游戏列表 " + appId + " 用户 " + userId, Toast.LENGTH_SHORT).show();
    }
}
