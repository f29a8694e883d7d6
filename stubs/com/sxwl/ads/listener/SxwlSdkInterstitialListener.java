/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.listener;

import com.sxwl.ads.bean.SxwlError;

public interface SxwlSdkInterstitialListener {
    void onLoadError(SxwlError error, String msg);

    void onLoadSuccess(String placementId);

    void onPlayEnd();

    void onPlayError(SxwlError error, String msg);

    void onPlayStart();

    void onClosed();

    void onClicked();
}
