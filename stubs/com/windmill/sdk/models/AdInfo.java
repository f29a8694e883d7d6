/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk.models;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "{\"placementId\":\"" + placementId + "\"}";
    }
}
