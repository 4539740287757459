/*
 * Base activity for the sticker edit screen. It builds the Hilt activity component lazily, uses
 * Hilt's view model factory when one exists, and injects the activity at the start of onCreate.
 */
package app.sticker.edit;

import android.os.Bundle;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import app.sticker.background.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StickerEditActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation below hands the manager to other threads fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, under the lock
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        // Falls back to the default factory when Hilt supplies none.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((StickerEditInjector) generatedComponent()).inject((StickerEditActivity) this);
        // Runs after the inject call above, so injected members are set before the base class's
        // onCreate runs.
        super.onCreate(bundle);
    }
}
