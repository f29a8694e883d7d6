/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.sxwl.ads.bean.SxwlError;
import com.sxwl.ads.req.SxwlAdRequest;

/** What the ad kinds share: a load needs an initialised SDK and a placement id. */
abstract class SxwlAd {
    static final int NOT_READY = 2001;

    /** Why a load can't go ahead, or null where it can. */
    static SxwlError loadError(SxwlAdRequest request) {
        if (!SxwlAdSdk.getInstance().isReady()) return new SxwlError(NOT_READY, "sdk not initialised");
        if (request == null || request.getPlacementId().isEmpty()) return new SxwlError(NOT_READY, "no placement id");
        return null;
    }

    static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }
}
