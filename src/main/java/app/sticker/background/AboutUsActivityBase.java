/*
 * About Us activity base that builds its activity component on first request, returns Hilt's
 * view-model factory when one is available, and injects the AboutUsActivity in onCreate.
 */
package app.sticker.background;

import android.os.Bundle;

import com.rallevex.sticker.ui.activity.AboutUsActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AboutUsActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free null check publishes the manager only once it is fully built.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Instance lock, held only while the manager is created.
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
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = DefaultViewModelFactories.getActivityFactory(this);
        // If getActivityFactory gives null, the inherited factory is returned.
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((AboutUsInjector) generatedComponent()).injectAboutUs((AboutUsActivity) this);
        // Injection comes first so the inherited onCreate runs with fields set; only an
        // AboutUsActivity passes the cast, any other subclass throws ClassCastException.
        super.onCreate(savedInstanceState);
    }
}
