/*
 * Builds ProfileViewModel instances from providers for the application, the sticker API and the
 * user profile repository.
 */
package app.profile;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.profile.ProfileViewModel;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<Application> applicationProvider;
   public final Provider<StickerApi> cacheProvider;
   public final Provider<UserProfileRepository> repositoryProvider;

   public ProfileViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> cacheProvider, Provider<UserProfileRepository> repositoryProvider) {
      this.applicationProvider = applicationProvider;
      this.cacheProvider = cacheProvider;
      this.repositoryProvider = repositoryProvider;
   }

   /**
    * Each call reads all three providers in argument order and constructs a new view model.
    */
   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new ProfileViewModel(this.applicationProvider.get(), this.cacheProvider.get(), this.repositoryProvider.get());
   }
}
