/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.listener;

import com.sxwl.ads.SxwlAdRewardVerify;
import com.sxwl.ads.bean.SxwlError;

public interface SxwlSdkRewardListener {
    void onLoadSuccess(String placementId);

    void onLoadError(SxwlError error, String msg);

    void onPlayStart();

    void onPlayEnd();

    void onPlayError(SxwlError error, String msg);

    void onClicked();

    void onClosed();

    void onGetRewarded(String placementId, SxwlAdRewardVerify verify);
}
