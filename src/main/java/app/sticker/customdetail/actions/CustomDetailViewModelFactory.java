/*
 * Supplies CustomStickerDetailViewModel through the ViewModelAssistedFactory contract. The three
 * providers are only stored at construction and are read inside create, so none of them is
 * resolved until a view model is requested.
 */
package app.sticker.customdetail.actions;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

/**
 * Each create() call asks all three providers and builds a new custom view model bound to the given
 * handle.
 */
public final class CustomDetailViewModelFactory implements ViewModelAssistedFactory<CustomStickerDetailViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> settingsProvider;
    public final Provider<CustomPackRepository> customPackRepositoryProvider;

    public CustomDetailViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> settingsProvider, Provider<CustomPackRepository> customPackRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
    }

    @Override
    public CustomStickerDetailViewModel create(SavedStateHandle handle) {
        // The view model takes its arguments in a different order than the fields are declared:
        // application, then StickerApi, then repository, then the handle; a change to that
        // constructor's order must be matched here.
        return new CustomStickerDetailViewModel(this.applicationProvider.get(), this.settingsProvider.get(), this.customPackRepositoryProvider.get(), handle);
    }
}
