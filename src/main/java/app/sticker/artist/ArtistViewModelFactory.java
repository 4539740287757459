/*
 * Hilt assisted factory that builds ArtistViewModel from the application, StickerApi and the
 * SavedStateHandle.
 */
package app.sticker.artist;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.packs.artist.ArtistViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class ArtistViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> repositoryProvider;

    public ArtistViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Providers are resolved on each create, and the SavedStateHandle is passed through so the
        // view model can read saved state.
        return new ArtistViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), savedStateHandle);
    }
}
