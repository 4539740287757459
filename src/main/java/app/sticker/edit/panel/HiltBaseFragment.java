package app.sticker.edit.panel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import d.r.r0;

import g.d.b.b.g.a.bu2;

/**
 * Base fragment that wraps its context once on the first attach and hands itself to the object
 * returned by b().
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding>
        extends BaseFragment<T>
        implements h.a.b.b<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked first check in b() see a fully built manager.
     */
    public volatile h.a.a.b.c.e_2 componentManager;
    public final Object lock;

    public HiltBaseFragment() {
        this.componentManager = null;
        this.lock = new Object();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object b() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new h.a.a.b.c.e_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public Context getContext() {
        // Returns null until injectOnce has run during onAttach.
        return this.contextWrapper;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        // A non-null factory from bu2.w0 takes priority. The fragment default is used only when it
        // returns null.
        r0.b b = bu2.w0(this);
        if (b != null) {
            return b;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new h.a.a.b.c.f_2(layoutInflater, this));
    }

    public final void injectOnce() {
        // Guarded by contextWrapper, so the wrapping and the callback run once even though both
        // onAttach overloads call this.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new h.a.a.b.c.f_2(context, this);
            ((PanelCallback) this.b()).onPanelAttached((StickerPanelFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when nothing is wrapped yet, or when e_2.c on the wrapper gives this same
        // activity. Any other activity fails the check with the message below.
        boolean bl = contextWrapper == null || h.a.a.b.c.e_2.c(contextWrapper) == activity;
        bu2.E(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }
}
