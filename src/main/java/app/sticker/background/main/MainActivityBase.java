/*
 * Gives the main activity a Hilt activity component and injects the activity's fields before it is
 * created. onCreate calls generatedComponent, which builds an ActivityComponentManager on first
 * use and keeps it in a field. onCreate then casts that component to MainInjector and injects this
 * instance as MainActivity. getDefaultViewModelProviderFactory lets Hilt's activity factory supply
 * ViewModels when one is available.
 */
package app.sticker.background.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.sticker.background.BaseActivity;

import com.rallevex.sticker.ui.activity.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; it is never reassigned.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Create the component manager lazily, with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from getActivityFactory is preferred; the superclass default is used only when it
        // returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Precondition: the runtime instance must be a MainActivity and the component must implement
     * MainInjector, or the casts throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((MainInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        // Injection runs before super.onCreate, so code reached from the superclass's onCreate
        // already sees the injected fields.
        super.onCreate(bundle);
    }
}
