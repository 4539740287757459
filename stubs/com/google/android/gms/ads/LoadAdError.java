// Stand-in for Google AdMob's LoadAdError, which no registry serves. NO_FILL is what the stand-ins answer: no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
