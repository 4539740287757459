/*
 * Hilt assisted factory that builds SearchViewModel from the application and StickerApi providers.
 */
package app.packs.search;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.packs.search.SearchViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class SearchViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> repositoryProvider;

    public SearchViewModelFactory(Provider<Application> applicationProvider, Provider<StickerApi> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each create asks both providers again. The SavedStateHandle is not passed on to this
        // view model.
        return new SearchViewModel(this.applicationProvider.get(), this.repositoryProvider.get());
    }
}
