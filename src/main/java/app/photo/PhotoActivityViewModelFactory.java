/*
 * Builds PhotoActivityViewModel instances from the application provider and the SavedStateHandle
 * supplied at creation.
 */
package app.photo;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.photo.PhotoActivityViewModel;

import javax.inject.Provider;

public final class PhotoActivityViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<Application> applicationProvider;

   public PhotoActivityViewModelFactory(Provider<Application> applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

   /**
    * The application is fetched from the provider on every call, and each call returns a new view
    * model.
    */
   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new PhotoActivityViewModel(this.applicationProvider.get(), handle);
   }
}
