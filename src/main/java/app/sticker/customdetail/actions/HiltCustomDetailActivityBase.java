/*
 * Sets up injection for CustomStickerDetailActivity, the type onCreate casts this to, on top of
 * StickerShareActivity. An ActivityComponentManager built on first use supplies the component.
 * onCreate casts that component to CustomDetailInjector and injects the activity before the
 * superclass's onCreate runs. The default view-model factory comes from Hilt whenever it provides
 * one.
 */
package app.sticker.customdetail.actions;

import android.os.Bundle;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

import app.sticker.detail.StickerShareActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCustomDetailActivityBase extends StickerShareActivity implements GeneratedComponentManager<java.lang.Object> {

    /**
     * volatile makes a manager assigned inside the lock visible to threads taking the unlocked
     * first check, so none of them sees a partly built manager.
     */
    public volatile ActivityComponentManager component;

    public final java.lang.Object componentLock = new java.lang.Object();

    // Creates the component manager once, with double-checked locking.
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(
                            this);
                }
            }
        }
        return component.generatedComponent();
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wins; the superclass factory is used only when that returns
        // null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @java.lang.Override
    public void onCreate(Bundle savedState) {
        ((CustomDetailInjector) generatedComponent()).injectCustomStickerDetail(((CustomStickerDetailActivity) this));
        // Injection runs just above, before this call, so injected fields are already set while
        // the superclass's onCreate runs; an instance that is not a CustomStickerDetailActivity
        // fails at that cast.
        super.onCreate(savedState);
    }

}
