/*
 * Initializes the shared App helper with this Application when the process starts, and tells a
 * release build from a debuggable one by the manifest's debuggable flag.
 */
package com.prilatec.linkgame;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.prilatec.libs.utils.App;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);
    }

    /** A build without android:debuggable is a release. */
    public boolean IsReleaseVersion() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
