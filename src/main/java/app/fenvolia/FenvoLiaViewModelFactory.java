/*
 * Creates FenvoLiaViewModel instances for the saved-state ViewModel factory, passing the
 * application, the sticker API and the SavedStateHandle handed to create.
 */
package app.fenvolia;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.packs.fenvolia.FenvoLiaViewModel;

import javax.inject.Provider;

/**
 * Builds a FenvoLiaViewModel. Both providers are read on each create call, not when the factory is
 * constructed.
 */
public final class FenvoLiaViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<Application> applicationProvider;
   public final Provider<StickerApi> cacheProvider;

   public FenvoLiaViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> cacheProvider) {
      this.applicationProvider = applicationProvider;
      this.cacheProvider = cacheProvider;
   }

   /**
    * Each call builds a new view model, and the handle given here is passed on unchanged as the
    * third constructor argument.
    */
   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new FenvoLiaViewModel(this.applicationProvider.get(), this.cacheProvider.get(), handle);
   }
}
