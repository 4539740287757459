// Stand-in for the Tencent QQ SDK's com.tencent.connect.share.QQShare (the QQ SDK is not on Maven Central):
// the keys of a share-to-QQ parameter bundle that the app fills.
package com.tencent.connect.share;

public final class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "share_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "share_title";
    public static final String SHARE_TO_QQ_SUMMARY = "share_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "share_target_url";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "share_image_local_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "share_image_url";
    public static final String SHARE_TO_QQ_APP_NAME = "share_app_name";

    private QQShare() {
    }
}
