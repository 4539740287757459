// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), which no registry serves:
// it keeps the key and channel it is given and starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;
    public static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (key != null) appKey = key;
        channel = channelName;
        initialized = true;
    }
}
