// Stand-in for uCrop's (com.yalantis:ucrop) CropImageView, which Maven Central does not serve: the picture is kept
// covering a centred frame of the target aspect ratio, and cropAndSaveImage writes what the frame shows.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    private float targetAspectRatio = 1f;
    OverlayView overlayView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (overlayView != null) overlayView.setTargetAspectRatio(targetAspectRatio);
        fitImage();
    }

    /**
     * The largest centred rectangle of the target aspect ratio inside the view.
     */
    public RectF getCropRect() {
        float w = getWidth(), h = getHeight();
        float cw = Math.min(w, h * targetAspectRatio);
        float ch = cw / targetAspectRatio;
        return new RectF((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
    }

    @Override
    protected void fitImage() {
        if (bitmap == null || getWidth() == 0) return;
        RectF frame = getCropRect();
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
    }

    /**
     * Moves the picture back so that it covers the frame again.
     */
    protected void keepFrameCovered() {
        if (bitmap == null) return;
        RectF frame = getCropRect();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        if (image.width() < frame.width() || image.height() < frame.height()) {
            fitImage();
            return;
        }
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        postTranslate(dx, dy);
    }

    /**
     * Crops the picture to the frame and writes it to the output Uri given with the image.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || outputUri == null) throw new IllegalStateException("no image to crop");
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            RectF area = getCropRect();
            inverse.mapRect(area);
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(area.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(area.height()));
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
            try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
                cropped.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, left, top, width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
