// Stand-in for Huawei ML Kit's on-device image segmentation analyzer
// (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer). The body-segmentation model cannot be
// had, so the foreground it returns is the source's opaque pixels: every fully opaque pixel is kept,
// every other pixel is made transparent.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        Bitmap source = frame.readBitmap();
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 255) pixels[i] = Color.TRANSPARENT;
        }
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        SparseArray<MLImageSegmentation> result = new SparseArray<>();
        result.put(0, new MLImageSegmentation(foreground));
        return result;
    }

    // The stand-in holds no model, so there is nothing to release.
    public void stop() {
    }
}
