/*
 * Hooks a search fragment into Hilt. It lazily builds a fragment component, injects SearchFragment
 * once on first attach, and swaps the fragment's context and layout inflater for wrappers tied to
 * this fragment. Both onAttach overloads go through injectIfNeeded, whose null check on
 * contextWrapper keeps injection to a single run. Because getContext returns the wrapper, it
 * yields null until attach has run.
 */
package app.packs.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.rallevex.sticker.packs.search.SearchFragment;

import androidx.lifecycle.ViewModelProvider;

import app.sticker.inset.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class SearchFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set by injectIfNeeded on first attach and never cleared here. While it is null, injection
     * has not happened yet.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread. componentLock guards its creation.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the FragmentComponentManager, and
        // later calls skip the lock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.contextWrapper;
        // Passes when nothing was attached before or when the earlier wrapper belongs to this same
        // activity. Attaching to a different activity fails the check instead of reusing a
        // component bound to the old one.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context ties views inflated by this fragment to it, so they can
        // reach the fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // super.getContext is read because this class's getContext returns the wrapper, which
            // is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            ((SearchFragmentInjector) generatedComponent()).injectSearch((SearchFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefer the Hilt view model factory when one is available.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
