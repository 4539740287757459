/*
 * Reacts to each new source bitmap from a LiveData by closing the loading dialog, if one is
 * showing, and handing the bitmap to the fragment's cutout layout.
 */
package app.sticker.edit.listener;

import android.graphics.Bitmap;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SourceBitmapObserver implements Observer<Bitmap> {
    public final PhotoEditFragment fragment;

    @Override
    public final void onChanged(Bitmap bitmap) {
        PhotoEditFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogFragment dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The reference is cleared so that a later emission does not dismiss the same dialog
        // again. A null bitmap throws at the null check below.
        fragment.loadingDialog = null;
        CutoutLayout cutoutLayout = fragment.getBinding().cutoutLayout;
        Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        cutoutLayout.setSourceBitmap(bitmap);
    }

    public SourceBitmapObserver(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
