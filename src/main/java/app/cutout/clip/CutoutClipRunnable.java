/*
 * Clips a cutout layout's drawing to its current size each time it runs; width and height are read
 * at run time, so it must run after layout.
 */
package app.cutout.clip;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.rallevex.sticker.edit.stickerview.CutoutLayout;

public final class CutoutClipRunnable implements Runnable {
    public CutoutClipRunnable(CutoutLayout cutoutLayout) {
        this.cutoutLayout = cutoutLayout;
    }

    @Override
    public final void run() {
        FrameLayout layout = this.cutoutLayout;
        // Clip drawing to the layout's own bounds
        layout.setClipBounds(new Rect(0, 0, layout.getWidth(), layout.getHeight()));
    }

    public final CutoutLayout cutoutLayout;
}
