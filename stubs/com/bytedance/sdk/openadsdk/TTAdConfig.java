/* Stand-in for the Pangle ad SDK (TTAdSdk), which no registry serves: loads answer at once, with no network. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId = "";

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId == null ? "" : appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
