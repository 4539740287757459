/*
 * Hilt base for the delete-account screen. It creates one ActivityComponentManager lazily and
 * routes default view-model creation through Hilt's activity factory. It also injects the concrete
 * activity before the superclass onCreate runs. onCreate casts this to DeleteAccountActivity, so
 * that must be the only subclass.
 */
package app.my.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.sticker.my.DeleteAccountActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.sticker.background.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DeleteAccountBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock below publishes a fully constructed manager to every
     * thread that reads it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checking inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when the Hilt factory is null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle saved)
    {
        ((DeleteAccountInjector) generatedComponent()).injectActivity((DeleteAccountActivity) this);
        // Injection runs first so injected fields are already set when superclass setup code runs.
        super.onCreate(saved);
    }
}
