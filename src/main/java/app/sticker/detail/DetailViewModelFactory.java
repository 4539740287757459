/*
 * Supplies StickerPackageDetailViewModel through the ViewModelAssistedFactory contract. The
 * providers are only stored at construction and read inside create, so none of them is resolved
 * until a view model is requested.
 */
package app.sticker.detail;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

/**
 * Each create() call asks all three providers and builds a new view model bound to the given handle.
 */
public final class DetailViewModelFactory implements ViewModelAssistedFactory<StickerPackageDetailViewModel> {
    public final Provider<StickerPackDetailRepository> repositoryProvider;
    public final Provider<StickerApi> settingsProvider;
    public final Provider<Application> applicationProvider;

    public DetailViewModelFactory(Provider<StickerPackDetailRepository> repositoryProvider, Provider<StickerApi> settingsProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public StickerPackageDetailViewModel create(SavedStateHandle handle) {
        // This constructor takes repository, StickerApi, application, then the handle, an order
        // that differs from both the field order and CustomDetailViewModelFactory's
        // application-first call; keep each call matched to its own constructor.
        return new StickerPackageDetailViewModel(this.repositoryProvider.get(), this.settingsProvider.get(), this.applicationProvider.get(), handle);
    }
}
