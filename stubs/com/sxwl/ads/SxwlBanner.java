/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.listener.SxwlSdkBannerListener;
import com.sxwl.ads.req.SxwlBannerRequest;

public class SxwlBanner extends SxwlAd {
    private final Activity activity;
    private final SxwlSdkBannerListener listener;
    private SxwlBannerRequest request;

    public SxwlBanner(Activity activity, SxwlSdkBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadBannerAd(SxwlBannerRequest request) {
        SxwlError error = loadError(request);
        if (error != null) {
            listener.onLoadError(error, error.toString());
            return;
        }
        this.request = request;
        listener.onLoadSuccess(request.getPlacementId());
    }

    public boolean isReady() {
        return request != null;
    }

    public void showBannerAd(ViewGroup container) {
        View view = placeholder(activity, "广告 " + request.getPlacementId(), 0xFF6A1B9A);
        view.setOnClickListener(v -> listener.onClicked());
        container.removeAllViews();
        container.addView(view);
        listener.onShown();
    }
}
