/*
 * Hilt base for the email login activity: it lazily creates one component manager per activity,
 * supplies Hilt's view model factory, and injects the activity in onCreate. Injection runs before
 * super.onCreate, so injected fields are set before the base class's onCreate runs.
 */
package app.login.email;

import android.os.Bundle;

import app.sticker.background.BaseActivity;

import com.rallevex.sticker.login.email.EmailLoginActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EmailLoginActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lock in generatedComponent() never gives another thread a half-built
     * component.
     */
    public volatile ActivityComponentManager component;

    /**
     * Lock for building the component; it is final, so every thread synchronizes on the same
     * object.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the platform default only when the Hilt factory is null.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((EmailLoginInjector) this.generatedComponent()).inject((EmailLoginActivity) this);
        super.onCreate(bundle);
    }

}
