/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.req;

import java.util.Map;

public class SxwlSplashRequest extends SxwlAdRequest {
    public SxwlSplashRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
