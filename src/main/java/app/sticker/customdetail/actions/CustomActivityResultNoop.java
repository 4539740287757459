/*
 * Holds one shared INSTANCE implementing d.b.f.b. Its a method only casts the argument to d.b.f.a,
 * so an argument of any other type throws ClassCastException.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

public final class CustomActivityResultNoop implements d.b.f.b {
    public static final CustomActivityResultNoop INSTANCE = new CustomActivityResultNoop();

    // Ignores the activity result.
    @Override
    public final void a(Object obj) {
        d.b.f.a result = (d.b.f.a) obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
    }
}
