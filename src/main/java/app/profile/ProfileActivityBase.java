/*
 * Profile-screen activity base that lazily builds its per-activity component, supplies Hilt's
 * view-model factory, and injects the ProfileActivity in onCreate through that component.
 */
package app.profile;

import android.os.Bundle;

import com.rallevex.sticker.profile.ProfileActivity;

import app.sticker.background.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProfileActivityBase extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that sees it non-null outside the lock also sees the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Per-instance lock guarding the one-time creation.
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
        // A null result from getActivityFactory falls back to the inherited factory.
        return defaultProviderFactory != null ? defaultProviderFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ProfileActivityInjector) generatedComponent()).injectProfile((ProfileActivity) this);
        // Injection happens before the inherited onCreate, so fields are set when it runs; the
        // cast fails with ClassCastException for any subclass that is not a ProfileActivity.
        super.onCreate(savedInstanceState);
    }
}
