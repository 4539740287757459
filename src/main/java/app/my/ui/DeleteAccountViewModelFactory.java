/*
 * Hilt assisted factory for the delete-account view model. Each create call pulls the pack-detail
 * repository, the API and the application from their providers at that moment. The
 * SavedStateHandle is not forwarded.
 */
package app.my.ui;

import android.app.Application;

import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository;
import com.rallevex.sticker.my.DeleteAccountViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class DeleteAccountViewModelFactory implements ViewModelAssistedFactory<DeleteAccountViewModel> {
  public final Provider<StickerPackDetailRepository> packDetailRepositoryProvider;

  public final Provider<StickerApi> appRepositoryProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Parameters are taken in the same order the view model constructor expects them, repository
   * first and application last.
   */
  public DeleteAccountViewModelFactory(
      Provider<StickerPackDetailRepository> packDetailRepositoryProvider,
      Provider<StickerApi> appRepositoryProvider, Provider<Application> applicationProvider) {
    this.packDetailRepositoryProvider = packDetailRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeleteAccountViewModel create(SavedStateHandle handle) {
    // Provider lookups run per creation, so scoping is decided by the injected providers rather
    // than by this factory.
    return new DeleteAccountViewModel(
        packDetailRepositoryProvider.get(), 
        appRepositoryProvider.get(), 
        applicationProvider.get());
  }
}
