// Stand-in for Umeng's crash reporter (com.umeng.umcrash.UMCrash), which no registry serves:
// it keeps the custom logs in memory and sends nothing.
package com.umeng.umcrash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMCrash {
    public static final List<String> logs = new CopyOnWriteArrayList<>();

    public static void generateCustomLog(Throwable error, String type) {
        logs.add(type + ": " + error);
    }
}
