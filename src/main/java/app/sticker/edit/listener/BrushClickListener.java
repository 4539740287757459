/*
 * Puts the edit screen into brush mode when clicked. It records the brush action on the fragment,
 * switches the cutout layout to brush state with its translations reset, then clears and shows the
 * brush and image views. Next it reloads any strokes and mask bitmap cached for the first sticker,
 * and only then opens a new brush panel. When a cached entry exists, it posts a "check_brush"
 * result to the child fragment manager before the panel is shown.
 */
package app.sticker.edit.listener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.sticker.brush.path.BrushPath;
import app.sticker.edit.panel.BrushPanelFragment;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class BrushClickListener implements View.OnClickListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        PhotoEditFragment fragment = this.fragment;
        fragment.currentAction = fragment.ACTION_BRUSH;
        CutoutLayout stickerView = fragment.getBinding().cutoutLayout;
        stickerView.setState(CutoutLayout.BRUSH_MODE);
        stickerView.resetTranslations();
        BrushView brush = stickerView.brush;
        // Clearing here means strokes from an earlier brush session never mix with the ones
        // restored from the cache below.
        brush.clearAll();
        ImageView image = stickerView.image;
        image.setVisibility(View.VISIBLE);
        View brushView = stickerView.brush;
        brushView.setVisibility(View.VISIBLE);
        // Restore the strokes and mask cached for the first sticker
        HashMap<String, Pair<List<BrushPath>, Bitmap>> cutoutCache = stickerView.cutoutCache;
        // Needs at least one sticker in the layout; requireNonNull throws a NullPointerException
        // if the first sticker has no id.
        String stickerId = stickerView.stickers.get(0).getStickerId();
        Objects.requireNonNull(stickerId);
        Pair<List<BrushPath>, Bitmap> state = cutoutCache.get(stickerId);
        boolean isHasMask;
        if (state == null) {
            isHasMask = false;
        } else {
            BrushView cachedBrush = stickerView.brush;
            cachedBrush.clearAll();
            // The cached strokes are appended to the emptied list and the cached mask is assigned
            // by reference, so the brush and the cache entry share that Bitmap object.
            cachedBrush.completedStrokes.addAll(state.getFirst());
            cachedBrush.mattingBitmap = state.getSecond();
            isHasMask = true;
        }
        if (isHasMask) {
            // The empty Bundle carries no data, so the key alone is the signal. androidx keeps a
            // result that has no listener yet and delivers it once one registers for the key.
            fragment.getChildFragmentManager().setFragmentResult("check_brush", new Bundle(0));
        }
        fragment.showPanel(new BrushPanelFragment());
    }

    public BrushClickListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
