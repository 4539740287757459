package app.sticker.edit.listener;

import android.graphics.Bitmap;

import com.rallevex.sticker.edit.PhotoEditFragment;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

public final class SourceBitmapObserver implements d.r.e0 {
    public final PhotoEditFragment fragment;

    @Override
    public final void d(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PhotoEditFragment fragment = this.fragment;
        int marker = PhotoEditFragment.INIT_MARKER;
        k.q.c.k_2.f(fragment, "this$0");
        d.o.a.l_2 dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.loadingDialog = null;
        CutoutLayout cutoutLayout = fragment.getBinding().cutoutLayout;
        k.q.c.k_2.e(bitmap, "it");
        cutoutLayout.setSourceBitmap(bitmap);
    }

    public SourceBitmapObserver(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
