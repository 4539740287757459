/*
 * Dispatches edit commands that arrive as fragment results to the photo editor's cutout layout and
 * its brush, choosing the command by the bundle's integer "action". The commands start matting of
 * the source bitmap, switch the brush between two stroke modes, undo and redo strokes, change the
 * brush size, or leave editing. One more command turns the painted strokes into a mask that cuts
 * the source bitmap out. Undo and redo move strokes between the brush's completedStrokes and
 * undoneStrokes, then report redo and undo availability to the layout's listener. Action 3, and
 * any value not listed, falls to the default and does nothing.
 */
package app.sticker.edit.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;

import app.sticker.brush.path.BrushPath;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.PhotoEditViewModel;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EditActionListener implements FragmentResultListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        Object result;
        PhotoEditFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getInt returns 0 when the "action" key is missing, so such a bundle starts
        // matting.
        switch (bundle.getInt("action")) {
            case 0:
                try {
                    // A throw from getSourceBitmap is caught and wrapped here, so it does not
                    // escape the result listener.
                    result = fragment.getBinding().cutoutLayout.getSourceBitmap();
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                // Only a Bitmap goes on. A Result.Failure is treated as no bitmap, so no matting
                // starts.
                if (result instanceof Result.Failure) {
                    result = null;
                }
                Bitmap bitmap = (Bitmap) result;
                if (bitmap != null) {
                    PhotoEditViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                    // The status is posted before the coroutine is launched, so observers see 37
                    // before matting starts on the Default dispatcher. The work runs in the view
                    // model's scope, which cancels it when the view model is cleared.
                    viewModel.postStatus(37);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> MattingCoroutineKt.matting(bitmap, viewModel, continuation));
                    return;
                }
                return;
            case 1:
                // Action 1 sets brush mode 1 and gives the stroke paint the brush's getSrcMode
                // transfer mode. Action 2 below does the same with mode 2 and getClearMode. In
                // both, invalidate redraws the brush with the new paint.
                BrushView eraseBrush = fragment.getBinding().cutoutLayout.brush;
                if (eraseBrush != null) {
                    eraseBrush.mode = 1;
                    eraseBrush.strokePaint.setXfermode(eraseBrush.getSrcMode());
                    eraseBrush.invalidate();
                    return;
                } else {
                    // A null brush means the layout's brush property was never set, so this throws
                    // and the listener stops.
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                }
            case 2:
                BrushView drawBrush = fragment.getBinding().cutoutLayout.brush;
                if (drawBrush != null) {
                    drawBrush.mode = 2;
                    drawBrush.strokePaint.setXfermode(drawBrush.getClearMode());
                    drawBrush.invalidate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                }
            case 4:
                CutoutLayout undoLayout = fragment.getBinding().cutoutLayout;
                BrushView undoBrush = undoLayout.brush;
                if (undoBrush == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                }
                // Move the last stroke onto the redo stack
                Object undone;
                try {
                    // If removeLast throws, the failure is mapped to null below and nothing moves,
                    // but the state listener is still sent the current redo and undo flags.
                    undone = (BrushPath) undoBrush.completedStrokes.removeLast();
                } catch (Throwable error) {
                    undone = ResultKt.createFailure(error);
                }
                BrushPath undonePath = (BrushPath) (undone instanceof Result.Failure ? null : undone);
                if (undonePath != null) {
                    // Undone strokes go to the front and redo takes from the front, so redo brings
                    // strokes back in the reverse order of undo. With strokes A, B, C, two undos
                    // leave undone as [B, C], and one redo moves B back, giving A, B.
                    undoBrush.undoneStrokes.addFirst(undonePath);
                    undoBrush.invalidate();
                }
                Function2<? super Boolean, ? super Boolean, kotlin.Unit> undoListener = undoLayout.redoUndoStateListener;
                if (undoListener != null) {
                    BrushView undoRedoStateBrush = undoLayout.brush;
                    if (undoRedoStateBrush == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brush");
                        throw null;
                    }
                    Boolean canRedo = undoRedoStateBrush.canRedo();
                    BrushView undoUndoStateBrush = undoLayout.brush;
                    if (undoUndoStateBrush != null) {
                        // The listener's first argument is canRedo and its second is canUndo.
                        undoListener.invoke(canRedo, undoUndoStateBrush.canUndo());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brush");
                        throw null;
                    }
                }
                return;
            case 5:
                CutoutLayout redoLayout = fragment.getBinding().cutoutLayout;
                BrushView redoBrush = redoLayout.brush;
                if (redoBrush == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                }
                // Move the first undone stroke back onto the completed strokes
                Object redone;
                try {
                    // As with undo, a throw from removeFirst leaves both collections unchanged,
                    // and only the listener call follows.
                    redone = (BrushPath) redoBrush.undoneStrokes.removeFirst();
                } catch (Throwable error) {
                    redone = ResultKt.createFailure(error);
                }
                BrushPath redonePath = (BrushPath) (redone instanceof Result.Failure ? null : redone);
                if (redonePath != null) {
                    redoBrush.completedStrokes.addLast(redonePath);
                    redoBrush.invalidate();
                }
                Function2<? super Boolean, ? super Boolean, kotlin.Unit> redoListener = redoLayout.redoUndoStateListener;
                if (redoListener != null) {
                    BrushView redoRedoStateBrush = redoLayout.brush;
                    if (redoRedoStateBrush == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brush");
                        throw null;
                    }
                    Boolean canRedo2 = redoRedoStateBrush.canRedo();
                    BrushView redoUndoStateBrush = redoLayout.brush;
                    if (redoUndoStateBrush != null) {
                        redoListener.invoke(canRedo2, redoUndoStateBrush.canUndo());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brush");
                        throw null;
                    }
                }
                return;
            case 6:
                // The integer size from the bundle is converted to float. A missing "brush_size"
                // key reads as 0.
                fragment.getBinding().cutoutLayout.setBrushSize((float) bundle.getInt("brush_size"));
                return;
            case 7:
                CutoutLayout resetLayout = fragment.getBinding().cutoutLayout;
                // Action 7 hides the editing state, sets the brush back to mode 0 and redraws it.
                resetLayout.hideEditing();
                BrushView resetBrush = resetLayout.brush;
                if (resetBrush == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                } else {
                    resetBrush.mode = 0;
                    resetBrush.invalidate();
                    return;
                }
            case 8:
                CutoutLayout maskLayout = fragment.getBinding().cutoutLayout;
                BrushView maskBrush = maskLayout.brush;
                if (maskBrush == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brush");
                    throw null;
                } else if (!(maskBrush.mattingBitmap != null || !maskBrush.completedStrokes.isEmpty() || (maskBrush.currentPath.isEmpty() ^ true))) {
                    maskLayout.hideEditing();
                } else {
                    Bitmap sourceBitmap = maskLayout.getSourceBitmap();
                    if (sourceBitmap != null) {
                        int width = sourceBitmap.getWidth();
                        Bitmap sourceForHeight = maskLayout.getSourceBitmap();
                        if (sourceForHeight != null) {
                            // The mask has the source bitmap's width and height, so it lines up
                            // pixel for pixel when it is composited below.
                            Bitmap mask = Bitmap.createBitmap(width, sourceForHeight.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(mask);
                            BrushView strokeBrush = maskLayout.brush;
                            if (strokeBrush != null) {
                                Intrinsics.checkNotNullParameter(canvas, "canvas");
                                int savedColor = strokeBrush.pathColor;
                                int savedHighlightColor = strokeBrush.highlightColor;
                                // Draw the strokes in opaque black to build the mask
                                strokeBrush.pathColor = -16777216;
                                strokeBrush.strokePaint.setColor(-16777216);
                                strokeBrush.highlightColor = -16777216;
                                strokeBrush.drawStrokes(canvas);
                                // The saved colors are restored right after drawing, so the brush
                                // keeps the user's colors on screen and only the mask gets the
                                // black strokes.
                                strokeBrush.pathColor = savedColor;
                                strokeBrush.highlightColor = savedHighlightColor;
                                strokeBrush.strokePaint.setColor(savedColor);
                                // A second bitmap of the same size receives the source first and
                                // the mask after it.
                                Bitmap cutout = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas cutoutCanvas = new Canvas(cutout);
                                Bitmap source = maskLayout.getSourceBitmap();
                                if (source != null) {
                                    cutoutCanvas.drawBitmap(source, 0.0f, 0.0f, null);
                                    // Keep only the source pixels covered by the mask
                                    Paint paint = new Paint();
                                    // DST_IN keeps each source pixel scaled by the mask's alpha at
                                    // that point, so areas the strokes never touched become fully
                                    // transparent.
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                    cutoutCanvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                                    Intrinsics.checkNotNullExpressionValue(cutout, "result");
                                    // Only this success path sets the cutout bitmap and then hides
                                    // editing. A null source at the top of this branch returns
                                    // without hiding editing.
                                    maskLayout.setCutoutBitmap(cutout);
                                    maskLayout.hideEditing();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("brush");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                        throw null;
                    }
                    return;
                }
            default:
                return;
        }
    }

    public EditActionListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
