/*
 * Dispatches cutout-screen results on the bundle's int "action". Action 1 saves the current
 * overlay as the default layer and refreshes the stored text-sticker copies. Actions 2 and 4
 * commit brush strokes with false and true. Action 3 applies a text template: it sets the overlay,
 * hides bitmap-sticker decorators, adds a text sticker, rebuilds the overlay paths for the current
 * view size, and places the new sticker in the matching area. Any other value does nothing. State
 * is shared through the layout's currentLayer, defaultLayer and StickerHelper lists.
 */
package app.sticker.edit.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import androidx.fragment.app.FragmentResultListener;

import app.sticker.overlay.StickerOverlay;
import app.sticker.overlay.TextTemplate;
import app.cutout.clip.BitmapSticker;
import app.cutout.clip.Sticker2;
import app.cutout.clip.StickerDecorator;
import app.cutout.clip.StickerHelper;
import app.cutout.clip.TextSticker;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

import static ui.list.DpUtilsKt.dpToPx;

import java.util.Objects;

public final class CutoutActionResultListener implements FragmentResultListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        PhotoEditFragment fragment = this.fragment;
        // Bundle.getInt returns 0 when "action" is missing, and 0 matches no branch, so such a
        // result is ignored.
        int action = bundle.getInt("action");
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 4) {
                        // Action 4 commits with the flag set to true; action 2 further down makes
                        // the same call with false.
                        fragment.getBinding().cutoutLayout.commitBrushStrokes(true);
                    }
                } else {
                    CutoutLayout stickerView = fragment.getBinding().cutoutLayout;
                    Parcelable parcelable = bundle.getParcelable("style");
                    // Action 3 requires a "style" parcelable; one that is not a TextTemplate fails
                    // the cast with a ClassCastException.
                    Objects.requireNonNull(parcelable);
                    TextTemplate template = (TextTemplate) parcelable;
                    stickerView.currentLayer = template.getOverlay();
                    for (BitmapSticker sticker : stickerView.stickers) {
                        sticker.showDecorator = false;
                    }
                    stickerView.getStickerHelper().addTextSticker(template);

                    // Rebuild the layer paths and find the area the text sticker goes into
                    StickerOverlay layer = stickerView.currentLayer;
                    // Sizes come from the layout as it is now. An unmeasured view gives 0 by 0,
                    // which makes every path and the placement rect empty.
                    Context context = stickerView.getContext();
                    int width = stickerView.getWidth();
                    int height = stickerView.getHeight();
                    // Both paths are reset so that shapes from an earlier template never pile up
                    // on the same overlay object.
                    layer.fillPath.reset();
                    layer.strokePath.reset();
                    Rect rect;
                    // A transparent overlay gets no shapes at all, and its placement rect is the
                    // whole view.
                    if (layer.color != Color.TRANSPARENT) {
                        // Style 2 draws only the bar; every other style draws the frame. Any
                        // gravity other than BOTTOM is laid out as top.
                        if (layer.style == 2) {
                            // Solid bar along the top or bottom edge
                            layer.fillPath.addRect(layer.gravity == Gravity.BOTTOM
                                    ? new RectF(0.0F, (float) height - dpToPx(context, 72), width, height)
                                    : new RectF(0.0F, 0.0F, width, dpToPx(context, 72)), Path.Direction.CW);
                        } else {
                            // Frame around a rounded hole that leaves room for the text bar
                            if (layer.gravity == Gravity.BOTTOM) {
                                // With bottom gravity the hole stops 72 dp above the bottom edge,
                                // leaving the band below it for the text; the else branch mirrors
                                // this at the top.
                                layer.strokePath.addRoundRect(dpToPx(context, 16), dpToPx(context, 16),
                                        (float) width - dpToPx(context, 16), (float) height - dpToPx(context, 72),
                                        dpToPx(context, 4), dpToPx(context, 4), Path.Direction.CW);
                            } else {
                                layer.strokePath.addRoundRect(dpToPx(context, 16), dpToPx(context, 72),
                                        (float) width - dpToPx(context, 16), (float) height - dpToPx(context, 16),
                                        dpToPx(context, 4), dpToPx(context, 4), Path.Direction.CW);
                            }
                            // The fill first covers the whole view, so the difference below leaves
                            // everything outside the hole.
                            layer.fillPath.addRect(0.0F, 0.0F, width, height, Path.Direction.CW);
                            // Subtracting the hole from the full-view rect leaves the frame. The
                            // hole is inset by 16 on three sides and 72 on the bar side, with
                            // corner radius 4, all in dp.
                            layer.fillPath.op(layer.strokePath, Path.Op.DIFFERENCE);
                        }
                        // The rect is the same 72 dp band in both styles: the solid bar for style
                        // 2, or the strip outside the hole for a frame. For example, a 1080 by
                        // 1920 view with a band of B px at the bottom gives (0, 1920 - B, 1080,
                        // 1920).
                        if (layer.gravity == Gravity.BOTTOM) {
                            rect = new Rect(0, height - dpToPx(context, 72), width, height);
                        } else {
                            rect = new Rect(0, 0, width, dpToPx(context, 72));
                        }
                    } else if (layer.gravity == Gravity.BOTTOM) {
                        // Both transparent branches give the same whole-view rect; gravity only
                        // matters for placement below.
                        rect = new Rect(0, 0, width, height);
                    } else {
                        rect = new Rect(0, 0, width, height);
                    }

                    // Placement depends on the layer. A colored overlay scales the sticker to fit
                    // the band; a transparent one with bottom gravity anchors it unscaled at the
                    // bottom center; any other transparent case centers it.
                    if (layer.color != Color.TRANSPARENT) {
                        StickerHelper stickerHelper = stickerView.getStickerHelper();
                        Sticker2 currentSticker = stickerHelper.currentSticker;
                        // With no current sticker nothing is placed, but the view is still
                        // invalidated at the end.
                        if (currentSticker != null) {
                            // Scale the sticker to fit the rect, then center it there
                            currentSticker.matrix.reset();
                            float stickerWidth = currentSticker.getWidth();
                            float factor = 2;
                            StickerDecorator decorator = currentSticker.decorator;
                            // The decorator's bounds width is added twice (factor 2) to the
                            // sticker width; the height below is built the same way.
                            float totalWidth = (decorator == null ? 0.0F : decorator.getBoundsWidth()) * factor + stickerWidth;
                            float stickerHeight = currentSticker.getHeight();
                            StickerDecorator decorator1 = currentSticker.decorator;
                            float totalHeight = factor * (decorator1 == null ? 0.0F : decorator1.getBoundsHeight()) + stickerHeight;
                            int rectWidth = rect.width();
                            StickerDecorator decorator2 = currentSticker.decorator;
                            // The close icon width is subtracted from both the available width and
                            // the available height.
                            int widthLeft = rectWidth - (decorator2 == null ? 0 : decorator2.getCloseIconWidth());
                            int rectHeight = rect.height();
                            StickerDecorator decorator3 = currentSticker.decorator;
                            int margin = decorator3 == null ? 0 : decorator3.getCloseIconWidth();
                            float availableWidth = widthLeft;
                            float availableHeight = rectHeight - margin;
                            float scale;
                            // Compares the aspect ratios by cross-multiplying, with no division,
                            // and takes the smaller ratio so the sticker fits both ways. Example:
                            // total 200x100 and available 400x100 give 40000 > 20000, so scale =
                            // 100/100 = 1; the width ratio, 2, would overflow the height.
                            if (totalHeight * availableWidth > totalWidth * availableHeight) {
                                scale = availableHeight / totalHeight;
                            } else {
                                scale = availableWidth / totalWidth;
                            }
                            currentSticker.matrix.postScale(scale, scale,
                                    currentSticker.getWidth() / 2.0F, currentSticker.getHeight() / 2.0F);
                            // Scaling about the center leaves the center where it was, so the
                            // mapped point is still (w/2, h/2), and the translation moves it onto
                            // the rect center.
                            float[] center = {currentSticker.getWidth() / 2.0F, currentSticker.getHeight() / 2.0F};
                            currentSticker.matrix.mapPoints(center);
                            currentSticker.matrix.postTranslate(rect.centerX() - center[0], rect.centerY() - center[1]);
                        }
                    } else if (layer.gravity == Gravity.BOTTOM) {
                        StickerHelper stickerHelper = stickerView.getStickerHelper();
                        Sticker2 currentSticker = stickerHelper.currentSticker;
                        if (currentSticker != null) {
                            // Place the sticker at the bottom center of the rect
                            currentSticker.matrix.reset();
                            Matrix matrix = currentSticker.matrix;
                            // Example: a 1080 px wide rect and a 400 px wide sticker give dx = 540
                            // - 200 = 340. The top edge is then raised by the decorator's
                            // bottomOffset.
                            float dx = rect.centerX() - currentSticker.getWidth() / 2.0F;
                            float top = rect.bottom - currentSticker.getHeight();
                            StickerDecorator decorator = currentSticker.decorator;
                            matrix.postTranslate(dx, top - (decorator == null ? 0.0F : decorator.bottomOffset()));
                        }
                    } else {
                        StickerHelper stickerHelper = stickerView.getStickerHelper();
                        Sticker2 currentSticker = stickerHelper.currentSticker;
                        if (currentSticker != null) {
                            currentSticker.moveToCenter(rect);
                        }
                    }
                    // Forces a redraw after both the overlay paths and the sticker matrix have
                    // changed.
                    stickerView.invalidate();
                }
            } else {
                fragment.getBinding().cutoutLayout.commitBrushStrokes(false);
            }
        } else {
            CutoutLayout stickerView = fragment.getBinding().cutoutLayout;
            StickerOverlay currentLayer = stickerView.currentLayer;
            // The Paint and Path copy constructors make separate objects, so when action 3 later
            // resets the currentLayer paths, defaultLayer is left as it is.
            StickerOverlay copy = new StickerOverlay(currentLayer.color, currentLayer.style, currentLayer.gravity);
            copy.paint = new Paint(currentLayer.paint);
            copy.strokePath = new Path(currentLayer.strokePath);
            copy.fillPath = new Path(currentLayer.fillPath);
            stickerView.defaultLayer = copy;
            StickerHelper stickerHelper = stickerView.getStickerHelper();
            // Each old stored text sticker gets onChanged before the list is emptied.
            for (TextSticker textSticker : stickerHelper.textStickers) {
                textSticker.onChanged();
            }
            stickerHelper.textStickers.clear();
            // textStickers is rebuilt from whatever copy() returns for each TextSticker now in
            // stickers; stickers of other types are skipped.
            for (Sticker2 sticker : stickerHelper.stickers) {
                if (sticker instanceof TextSticker) {
                    stickerHelper.textStickers.add((TextSticker) sticker.copy());
                }
            }
        }
    }

    public CutoutActionResultListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
