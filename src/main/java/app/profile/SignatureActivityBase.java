package app.profile;

import android.os.Bundle;

import com.rallevex.sticker.profile.SignatureActivity;

import app.sticker.background.BaseActivity;

import d.r.r0;

import g.d.b.b.g.a.bu2;

public abstract class SignatureActivityBase extends BaseActivity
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
        // When bu2.k0 returns null, the inherited factory is used instead.
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SignatureActivityInjector) b()).injectSignature((SignatureActivity) this);
        // Injection happens before super.onCreate; this must be a SignatureActivity or the cast
        // throws.
        super.onCreate(savedInstanceState);
    }
}
