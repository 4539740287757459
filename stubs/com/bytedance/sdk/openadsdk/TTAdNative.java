// Stand-in for Pangle/CSJ's TTAdNative, which no registry serves: every load finds no ad and reports the SDK's
// "no ad" error (20001) on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface TTAdNative {
    int NO_AD = 20001;

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    default void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId()));
    }

    default void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad for " + adSlot.getCodeId()));
    }
}
