/* Stand-in for the Baidu Mobads SDK, which no registry serves: loads answer at once, with no network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

/** A splash that covers its container with a placeholder and dismisses itself. */
public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId == null ? "" : adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        if (adPlaceId.isEmpty()) {
            listener.onAdFailed("no ad for an empty place id");
            return;
        }
        listener.onADLoaded();
        listener.onAdCacheSuccess();
        TextView view = new TextView(context);
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E7D32);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        new Handler(Looper.getMainLooper()).post(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        });
    }
}
