package com.rallevex.sticker.detail;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.OutputStream;

/**
 * Bitmap as on a device, where PNG ignores the quality: Robolectric maps quality 100 to no compression (a 150 px
 * thumbnail then passes the 64 KB the WeChat SDK takes).
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class ShadowDeviceBitmap extends ShadowLegacyBitmap {
    @Implementation
    @Override
    protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
    }
}
