package app.login.email;

import android.os.Bundle;

import app.sticker.background.BaseActivity;

import com.rallevex.sticker.login.email.EmailLoginActivity;

import d.r.r0;

import g.d.b.b.g.a.bu2;

public abstract class EmailLoginActivityBase extends BaseActivity implements h.a.b.b<Object> {

    /**
     * Volatile so the double-checked lock in b() never gives another thread a half-built
     * component.
     */
    public volatile h.a.a.b.c.a component;

    public final Object componentLock = new Object();

    @Override
    public final Object b() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new h.a.a.b.c.a(this);
                }
            }
        }
        return component.b();
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        r0.b factory = bu2.k0(this);
        // Uses the platform default only when bu2.k0 returns null.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injects before super.onCreate, so injected fields are already set for any code that runs
     * inside it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((EmailLoginInjector) this.b()).inject((EmailLoginActivity) this);
        super.onCreate(bundle);
    }

}
