/*
 * Creates PhotoViewModel instances from the application and the SavedStateHandle that the
 * saved-state factory supplies.
 */
package app.photo;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.photo.PhotoViewModel;

import javax.inject.Provider;

public final class PhotoViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<Application> applicationProvider;

   public PhotoViewModelFactory(Provider<Application> applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

   /**
    * Each call builds a new view model and queries the application provider again.
    */
   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new PhotoViewModel(this.applicationProvider.get(), handle);
   }
}
