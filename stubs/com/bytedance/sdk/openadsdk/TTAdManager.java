// Stand-in for Pangle/CSJ's TTAdManager, which no registry serves: creates the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
        };
    }
}
