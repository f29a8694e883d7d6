/* Stand-in for the Tencent GDT ad SDK, which no registry serves: loads answer at once, with no network. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    default void onVideoCached() {
    }

    default void onVideoCached(UnifiedInterstitialAD ad) {
    }

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderFail();

    void onRenderSuccess();
}
