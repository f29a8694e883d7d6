/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.listener;

import com.sxwl.ads.bean.SxwlError;

public interface SxwlSdkSplashListener {
    void onLoadSuccess(String placementId);

    void onLoadError(SxwlError error, String msg);

    void onShow();

    void onClicked();

    void onClosed();
}
