package app.sticker.background;

import android.os.Bundle;

import com.rallevex.sticker.ui.activity.AboutUsActivity;

import d.r.r0;

import g.d.b.b.g.a.bu2;

public abstract class AboutUsActivityBase extends BaseActivity
        implements h.a.b.b<Object> {

    /**
     * Volatile so a read outside the lock never sees a partly built manager.
     */
    public volatile h.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        r0.b defaultProviderFactory = bu2.k0(this);
        // If bu2.k0 gives null, the inherited factory is returned.
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((AboutUsInjector) b()).injectAboutUs((AboutUsActivity) this);
        // Injection runs before super.onCreate; this must be an AboutUsActivity or the cast
        // throws.
        super.onCreate(savedInstanceState);
    }
}
