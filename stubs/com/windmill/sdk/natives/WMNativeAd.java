/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

/** Fills every placement id. */
public class WMNativeAd {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> ads = new ArrayList<>();

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        // Only an empty placement id fails in this stub, while the real SDK also reports errors
        // when its server returns no fill.
        if (request.placementId.isEmpty()) {
            listener.onError(new WindMillError(600100, "no placement id"), request.placementId);
            return;
        }
        ads.clear();
        for (int i = 0; i < request.adCount; i++) ads.add(new WMNativeAdData(activity, request));
        listener.onFeedAdLoad(request.placementId);
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return ads;
    }
}
