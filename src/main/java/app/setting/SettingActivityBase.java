/*
 * Settings activity base that creates its activity component lazily, serves Hilt's default
 * view-model factory, and injects the SettingActivity through injectSettingActivity in onCreate.
 */
package app.setting;

import android.os.Bundle;

import com.rallevex.sticker.setting.SettingActivity;

import app.sticker.background.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, which the double-checked read needs in order to see a fully built manager without
     * locking.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * One lock object per activity instance, used only around manager creation.
     */
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every later call goes through this same manager instance.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = DefaultViewModelFactories.getActivityFactory(this);
        // A null from getActivityFactory leaves the inherited factory in use.
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SettingActivityInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
        // Runs after injection so the inherited onCreate finds injected fields already set; the
        // cast fails with ClassCastException unless this is a SettingActivity.
        super.onCreate(savedInstanceState);
    }
}
