// Stand-in for the Tencent QQ SDK's com.tencent.tauth.Tencent (the QQ SDK is not on Maven Central):
// shareToQQ sends the share as a plain ACTION_SEND intent to QQ's package (title, summary and link as
// text, a local image as a stream through the given FileProvider authority) and reports the outcome.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.tencent.connect.share.QQShare;

import java.io.File;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static boolean permissionGranted;

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        if (appId == null || appId.isEmpty() || context == null) {
            return null;
        }
        return new Tencent(appId, context.getApplicationContext(), authorities);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY, QQShare.SHARE_TO_QQ_TARGET_URL}) {
            String value = params.getString(key);
            if (value != null && !value.trim().isEmpty()) {
                if (text.length() > 0) text.append('\n');
                text.append(value.trim());
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setType("text/plain");
        String localImage = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        if (localImage != null && authorities != null) {
            try {
                Uri uri = FileProvider.getUriForFile(context, authorities, new File(localImage));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // a file outside the provider's paths goes as text only
            }
        }
        try {
            activity.startActivity(intent);
            if (listener != null) listener.onComplete(null);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(new UiError(-1, "QQ is not installed", e.getMessage()));
        }
    }
}
