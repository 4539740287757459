package app.sticker.detail;

import android.os.Bundle;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;

import g.d.b.b.g.a.bu2;

/**
 * Builds the injection component lazily and injects the detail activity before its own onCreate
 * runs.
 */
public abstract class HiltDetailActivityBase extends StickerShareActivity implements h.a.b.b<java.lang.Object> {

    /**
     * volatile so a thread that passes the unlocked null check sees a fully built manager.
     */
    public volatile h.a.a.b.c.a component;

    public final java.lang.Object componentLock = new java.lang.Object();

    // Creates the component manager once, with double-checked locking.
    @java.lang.Override
    public final java.lang.Object b() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new h.a.a.b.c.a(
                            this);
                }
            }
        }
        return component.b();
    }

    @java.lang.Override
    public d.r.r0.b getDefaultViewModelProviderFactory() {
        // The factory from bu2.k0 wins; the superclass factory is used only when that returns
        // null.
        d.r.r0.b factory = bu2.k0(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @java.lang.Override
    public void onCreate(Bundle savedState) {
        ((DetailInjector) b()).inject(((StickerPackageDetailActivity) this));
        // Injection above runs before super.onCreate, so injected fields are set before any
        // lifecycle code.
        super.onCreate(savedState);
    }

}
