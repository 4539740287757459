/*
 * Gives PhotoActivity its Hilt activity component, default view-model factory and field injection.
 * generatedComponent builds one ActivityComponentManager on first use. onCreate casts that
 * component to PhotoActivityInjector and injects the activity, which must therefore be a
 * PhotoActivity. Injection happens before the base onCreate runs, so injected fields are set for
 * the rest of creation.
 */
package app.photo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.sticker.background.BaseActivity;

import com.rallevex.sticker.photo.PhotoActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PhotoActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that a thread seeing a non-null manager also sees it fully constructed, which the
    * double-checked locking depends on.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      // The component manager is created lazily with double-checked locking.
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
      // A non-null factory from Hilt is used first. If there is none, the superclass default
      // factory is used.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      if (factory != null) {
         return factory;
      } else {
         factory = super.getDefaultViewModelProviderFactory();
         return factory;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ((PhotoActivityInjector) this.generatedComponent()).injectPhoto((PhotoActivity) this);
      // Runs only after injection; swapping the two calls would let the base activity's creation
      // run before the fields are set.
      super.onCreate(savedInstanceState);
   }
}
