/*
 * Saves the edited sticker image. On click it draws the cutout layout into an offscreen ARGB_8888
 * bitmap the size of the view, with decorators hidden on both sticker lists, and scales the result
 * to 512x512. It then runs saveImage in the view model's scope on the Default dispatcher, with an
 * exception handler in the context.
 */
package app.sticker.edit.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.cutout.clip.BitmapSticker;
import app.cutout.clip.Sticker2;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.PhotoEditViewModel;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveStickerClickListener implements View.OnClickListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        PhotoEditFragment fragment = this.fragment;
        PhotoEditViewModel model = fragment.getViewModel();
        CutoutLayout stickerView = fragment.getBinding().cutoutLayout;
        // Bitmap.createBitmap throws IllegalArgumentException when the view's width or height is
        // 0, so this needs a laid-out view.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Hide the decorators so they are not drawn into the image
        for (BitmapSticker sticker : stickerView.stickers) {
            sticker.showDecorator = false;
        }
        // Both kinds of sticker are drawn by the layout, so both lists are hidden before the draw.
        for (Sticker2 sticker : stickerView.getStickerHelper().stickers) {
            sticker.showDecorator = false;
        }
        stickerView.draw(canvas);
        // The output is always 512x512, whatever the view's aspect. A 1080x1440 view is scaled by
        // about 0.474 across and 0.356 down; filter=true smooths the result.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 512, 512, true);
        CoroutineExceptionLogger handler = new CoroutineExceptionLogger(CoroutineExceptionHandler.Key);
        // The view model scope lets the save outlive the fragment's view and cancels it when the
        // view model is cleared; the handler in the context receives failures that saveImage does
        // not catch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault().plus(handler), CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveImageCoroutineKt.saveImage(model, scaled, continuation));
    }

    public SaveStickerClickListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
