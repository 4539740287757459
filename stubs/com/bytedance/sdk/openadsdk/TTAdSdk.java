// Stand-in for Pangle/CSJ's TTAdSdk (com.bytedance.sdk.openadsdk), which no registry serves: set-up has nothing to
// start and succeeds; the ad manager it hands out builds loaders that find no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
