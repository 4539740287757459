// Stand-in for Huawei ML Kit's segmentation settings (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting):
// it keeps what the builder is given.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public final boolean exact;
    public final int analyzerType;
    public final int scene;

    private MLImageSegmentationSetting(boolean exact, int analyzerType, int scene) {
        this.exact = exact;
        this.analyzerType = analyzerType;
        this.scene = scene;
    }

    public static class Factory {
        private boolean exact;
        private int analyzerType;
        private int scene;

        public Factory setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public Factory setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(exact, analyzerType, scene);
        }
    }
}
