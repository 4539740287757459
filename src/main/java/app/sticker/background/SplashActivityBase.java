package app.sticker.background;

import android.os.Bundle;

import com.rallevex.sticker.ui.activity.SplashActivity;

import d.r.r0;

import g.d.b.b.g.a.bu2;

/**
 * Unlike the other activity bases, this extends d.c.a.i_2 rather than BaseActivity.
 */
public abstract class SplashActivityBase extends d.c.a.i_2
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
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SplashInjector) b()).injectSplash((SplashActivity) this);
        // Injection runs before super.onCreate; this must be a SplashActivity or the cast throws.
        super.onCreate(savedInstanceState);
    }
}
