/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk;

import android.app.Activity;

public class WindMillAd {
    private static boolean permissionRequested;

    /** The stand-in asks the user for nothing: it notes that the request was made. */
    public static void requestPermission(Activity activity) {
        permissionRequested = true;
    }
}
