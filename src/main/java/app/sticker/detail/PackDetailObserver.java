/*
 * Holds one shared INSTANCE implementing d.b.f.b. Its a method only casts the argument to d.b.f.a,
 * and an argument of another type throws ClassCastException.
 */
package app.sticker.detail;

public final class PackDetailObserver implements d.b.f.b {
    public static final PackDetailObserver INSTANCE = new PackDetailObserver();

    // Ignores the activity result.
    @Override
    public final void a(Object obj) {
        d.b.f.a result = (d.b.f.a) obj;
        int i = StickerShareActivity.CLASS_INIT;
    }
}
