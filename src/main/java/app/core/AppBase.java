/*
 * Application base that owns the app-wide dependency component and injects the App at startup. The
 * component manager builds an AppComponent through its supplier whenever generatedComponent() asks
 * it for one.
 */
package app.core;

import android.app.Application;

import com.rallevex.sticker.ui.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppBase extends Application
        implements GeneratedComponentManager<Object> {

    /**
     * Created with the Application itself, so generatedComponent() needs no lock here.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The module wraps this Application, so the component is built around the
                    // application context.
                    return new AppComponent(new ApplicationContextModule(AppBase.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp((App) this);
        // Injection runs first, so App's fields are already set when the inherited onCreate runs.
        super.onCreate();
    }
}
