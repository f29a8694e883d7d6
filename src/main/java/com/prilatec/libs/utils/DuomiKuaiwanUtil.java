package com.prilatec.libs.utils;

import android.app.Activity;

import com.duomi.kuaiwan.KuaiwanSdk;

/** The Kuaiwan game list, with the app id and secret the backend gives. */
public class DuomiKuaiwanUtil {
    public static void init(Activity activity, String appid, String secret) {
        KuaiwanSdk.init(activity.getApplicationContext(), appid, secret);
    }

    public static void jumpAdList(Activity activity, String userId) {
        try {
            KuaiwanSdk.openAdList(activity, userId);
        } catch (IllegalStateException e) {
            App.toast(activity, "快玩游戏配置错误");
        }
    }
}
