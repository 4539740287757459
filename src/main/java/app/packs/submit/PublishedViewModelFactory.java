/*
 * Hilt assisted factory that builds PublishedViewModel from the application and StickerApi
 * providers.
 */
package app.packs.submit;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.packs.submit.PublishedViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class PublishedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> repositoryProvider;

    public PublishedViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are asked again on each create. The SavedStateHandle is not passed to
        // this view model.
        return new PublishedViewModel(this.applicationProvider.get(), this.repositoryProvider.get());
    }
}
