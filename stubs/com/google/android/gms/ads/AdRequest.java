// Stand-in for Google AdMob's AdRequest, which no registry serves: a request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
