// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), which no registry serves:
// it records events and pages in memory and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** Event ids (with their values for onEventObject), then "page:" entries, in the order they came. */
    public static final List<String> recorded = new CopyOnWriteArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    public static void onEvent(Context context, String eventId) {
        recorded.add(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        recorded.add(eventId + values);
    }

    public static void onPageStart(String page) {
        recorded.add("page:" + page);
    }

    public static void onPageEnd(String page) {
        recorded.add("page-end:" + page);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
