/* Stand-in for the Kuaishou ad SDK (KsAdSDK), which no registry serves: loads answer at once, with no network. */
package com.kwad.sdk.api;

public interface KsStartCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
