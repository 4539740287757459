/*
 * Sets up Hilt for CropFragment. It creates the fragment component lazily and wraps the fragment's
 * context and layout inflater so lookups go through this fragment. It also injects CropFragment's
 * fields when the fragment attaches. Both onAttach overloads share the inject step, which does its
 * work only while componentContext is null, so fields are injected once per instance. getContext
 * returns the wrapper, so it gives null until the first attach.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sticker.inset.BaseFragment;

import com.rallevex.sticker.profile.CropFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class CropFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Set once by inject and never cleared in this class. It is both the context the fragment
    * reports and the marker that injection has happened.
    */
   public ContextWrapper componentContext;
   /**
    * Volatile for the double-checked locking in generatedComponent.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      // The component manager is created lazily with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // A non-null factory from getFragmentFactory is used first. If there is none, the superclass default
      // factory is used.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      if (factory != null) {
         return factory;
      } else {
         factory = super.getDefaultViewModelProviderFactory();
         return factory;
      }
   }

   public final void inject() {
      // A second attach finds the wrapper already set and skips re-injection.
      if (this.componentContext == null) {
         Context context = super.getContext();
         // The wrapper is stored before the inject call, which also marks the fragment as injected
         // for any later attach.
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((CropFragmentInjector) this.generatedComponent()).injectCrop((CropFragment) this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context wrapper that refers back to this
      // fragment rather than the plain inflater context.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A repeat attach passes only when the wrapped context's activity is the new activity.
      // Attaching to a different activity fails this check with the given message.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
   }
}
