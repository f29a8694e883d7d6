/* Stand-in for the Pangle ad SDK (TTAdSdk), which no registry serves: loads answer at once, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
