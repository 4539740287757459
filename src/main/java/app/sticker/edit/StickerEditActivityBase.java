package app.sticker.edit;

import android.os.Bundle;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import app.sticker.background.BaseActivity;

import d.r.r0;

import g.d.b.b.g.a.bu2;

public abstract class StickerEditActivityBase extends BaseActivity implements h.a.b.b<Object> {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile h.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override // h.a.b.b
    public final Object b() {
        // Creates the component manager once, under the lock
        if (componentManager == null) {
            // Double-checked locking: only the first caller builds the manager, and later calls
            // skip the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new h.a.a.b.c.a(this);
                }
            }
        }

        return componentManager.b();
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        r0.b factory = bu2.k0(this);
        // Falls back to the platform default factory when no injected factory is available.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((StickerEditInjector) b()).inject((StickerEditActivity) this);
        // Injection runs before super.onCreate so that injected fields are already set during the
        // superclass's creation steps.
        super.onCreate(bundle);
    }
}
