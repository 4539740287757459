// Stand-in for Google AdMob's MobileAds (com.google.android.gms.ads, play-services-ads), which no registry serves:
// initialising has nothing to start, so the listener hears at once that it is done (with no adapter ready).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }
}
