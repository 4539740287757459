// Stand-in for uCrop's (com.yalantis:ucrop) TransformImageView, which Maven Central does not serve: an image view
// that loads a picture from a Uri, shows it through a matrix and tells a listener when it is loaded or moved.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onScale(float currentScale);

        void onRotate(float currentAngle);
    }

    protected final Matrix imageMatrix = new Matrix();
    protected Bitmap bitmap;
    protected Uri outputUri;
    protected TransformImageListener listener;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the picture (scaled down to at most 2048 px a side) and remembers where the crop is written.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        this.outputUri = outputUri;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize == 0 ? 1 : options.inSampleSize) > 2048) {
                options.inSampleSize = options.inSampleSize == 0 ? 2 : options.inSampleSize * 2;
            }
            Bitmap loaded;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                loaded = BitmapFactory.decodeStream(in, null, options);
            }
            if (loaded == null) throw new IllegalArgumentException("cannot decode " + imageUri);
            bitmap = loaded;
            setImageBitmap(loaded);
            fitImage();
            if (listener != null) listener.onLoadComplete();
        } catch (Exception e) {
            if (listener != null) listener.onLoadFailure(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Places the picture in its start position; the crop view fills its frame with it.
     */
    protected void fitImage() {
        if (bitmap == null || getWidth() == 0) return;
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    protected void postScale(float factor, float px, float py) {
        imageMatrix.postScale(factor, factor, px, py);
        setImageMatrix(imageMatrix);
        if (listener != null) {
            float[] values = new float[9];
            imageMatrix.getValues(values);
            listener.onScale(values[Matrix.MSCALE_X]);
        }
    }

    protected void postTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
