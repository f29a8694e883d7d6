/* Stand-in for the Tencent GDT ad SDK, which no registry serves: loads answer at once, with no network. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A splash that covers its container with a placeholder and dismisses itself. */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId == null ? "" : posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        if (posId.isEmpty()) {
            listener.onNoAD(new AdError(5004, "no ad for an empty slot"));
            return;
        }
        loaded = true;
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
    }

    public void showFullScreenAd(ViewGroup container) {
        if (!loaded) {
            listener.onNoAD(new AdError(4014, "no loaded ad to show"));
            return;
        }
        loaded = false;
        TextView view = new TextView(activity);
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        // The real GDT splash counts down over several seconds with repeated onADTick calls; this
        // stub calls it once with 0, then dismisses on the next main-loop turn.
        listener.onADTick(0);
        new Handler(Looper.getMainLooper()).post(() -> {
            container.removeView(view);
            listener.onADDismissed();
        });
    }
}
