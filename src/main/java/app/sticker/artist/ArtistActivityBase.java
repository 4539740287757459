/*
 * Hilt base for ArtistActivity. It lazily creates the activity component, uses it to inject
 * ArtistActivity at the start of onCreate, and supplies Hilt's view model factory as the default.
 * The component is built once per activity under a lock and reused afterwards.
 */
package app.sticker.artist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.rallevex.sticker.packs.artist.ArtistActivity;

import app.sticker.background.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ArtistActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();

    @Override
    public void onCreate(Bundle bundle) {
        ((ArtistActivityInjector) generatedComponent()).injectArtist((ArtistActivity) this);
        // Injection comes before super.onCreate, so injected fields are set before anything that
        // call triggers can read them.
        super.onCreate(bundle);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only the first caller creates the
        // ActivityComponentManager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefer the Hilt view model factory when one is available.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the default factory of the superclass when Hilt provides none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
