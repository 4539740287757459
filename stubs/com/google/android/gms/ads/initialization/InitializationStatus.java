// Stand-in for Google AdMob's InitializationStatus, which no registry serves: the status of each mediation adapter.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
