package app.sticker.edit.panel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that wraps its context once on the first attach and hands itself to the object
 * returned by generatedComponent().
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding>
        extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked first check in generatedComponent() see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;

    public HiltBaseFragment() {
        this.componentManager = null;
        this.lock = new Object();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until injectOnce has run during onAttach.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null factory from Hilt takes priority. The fragment default is used only when it
        // returns null.
        ViewModelProvider.Factory b = DefaultViewModelFactories.getFragmentFactory(this);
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
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void injectOnce() {
        // Guarded by contextWrapper, so the wrapping and the callback run once even though both
        // onAttach overloads call this.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((PanelCallback) this.generatedComponent()).onPanelAttached((StickerPanelFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when nothing is wrapped yet, or when findActivity on the wrapper gives this same
        // activity. Any other activity fails the check with the message below.
        boolean bl = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectOnce();
    }
}
