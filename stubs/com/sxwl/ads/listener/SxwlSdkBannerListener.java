/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.listener;

import com.sxwl.ads.bean.SxwlError;

public interface SxwlSdkBannerListener {
    void onLoadSuccess(String placementId);

    void onLoadError(SxwlError error, String msg);

    void onClicked();

    void onClosed();

    void onAutoRefreshFail(SxwlError error, String msg);

    void onAutoRefreshed();

    void onShown();
}
