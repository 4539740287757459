// Stand-in for Huawei ML Kit's segmentation result (com.huawei.hms.mlsdk.imgseg.MLImageSegmentation):
// it carries the foreground bitmap.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
