/* Stand-in for the Kuaishou ad SDK (KsAdSDK), which no registry serves: loads answer at once, with no network. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.SplashAdExtraData;

/** The splash view starts when it is attached to a window and ends right after. */
public class KsSplashScreenAd {
    private splashScreenAdInteractionListener listener;

    public interface splashScreenAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();
    }

    public void setShowListener(splashScreenAdInteractionListener listener) {
        this.listener = listener;
    }

    public View showSplashScreenAdRnderView(boolean fullScreen, SplashAdExtraData extra) {
        TextView view = new TextView(KsAdSDK.context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener == null) return;
                listener.onAdShowStart();
                post(() -> {
                    if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this);
                    listener.onAdShowEnd();
                });
            }
        };
        view.setText("开屏广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFD84315);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
        return view;
    }
}
