/* Stand-in for the Baidu Mobads SDK, which no registry serves: loads answer at once, with no network. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** init needs an app sid. */
public class BDAdConfig {
    String appsid = "";
    boolean debug;
    BDDialogParams dialogParams;
    BDAdInitListener initListener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public void init() {
        if (initListener == null) return;
        if (appsid.isEmpty()) initListener.fail();
        else initListener.success();
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appsid) {
            config.appsid = appsid == null ? "" : appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            config.dialogParams = params;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
