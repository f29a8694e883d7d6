/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
