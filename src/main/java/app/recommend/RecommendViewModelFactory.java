/*
 * Assisted factory that builds a RecommendViewModel from the application, database and StickerApi
 * providers plus the SavedStateHandle passed to create.
 */
package app.recommend;

import android.app.Application;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.recommend.RecommendViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class RecommendViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<StickerApi> repositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call asks every provider again, so the view model gets whatever instances
        // the providers yield at that moment.
        return new RecommendViewModel(applicationProvider.get(), databaseProvider.get(), repositoryProvider.get(), handle);
    }

    /**
     * Argument order matches the view-model constructor: application, database, API.
     */
    public RecommendViewModelFactory(Provider<Application> application, Provider<AppDatabase> database, Provider<StickerApi> repository) {
        applicationProvider = application;
        databaseProvider = database;
        repositoryProvider = repository;
    }
}
