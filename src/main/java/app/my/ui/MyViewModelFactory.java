/*
 * Hilt assisted factory for the main profile-tab view model. Each create call pulls the
 * application, the user-profile repository and the API from their providers at that moment, and
 * the SavedStateHandle is ignored.
 */
package app.my.ui;

import android.app.Application;

import com.rallevex.sticker.data.userProfile.UserProfileRepository;
import com.rallevex.sticker.my.MyViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class MyViewModelFactory implements ViewModelAssistedFactory<MyViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public final Provider<StickerApi> appRepositoryProvider;

  /**
   * Parameters follow the view model constructor's order: application, profile repository, then
   * API.
   */
  public MyViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<StickerApi> appRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public MyViewModel create(SavedStateHandle handle) {
    // Each create call builds a new view model around whatever the three providers return right
    // then.
    return new MyViewModel(
        applicationProvider.get(), 
        userProfileRepositoryProvider.get(), 
        appRepositoryProvider.get());
  }
}
