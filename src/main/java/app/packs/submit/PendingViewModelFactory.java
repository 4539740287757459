/*
 * Hilt assisted factory that builds PendingViewModel from four providers: application, custom pack
 * repository, StickerApi and database.
 */
package app.packs.submit;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.packs.submit.PendingViewModel;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class PendingViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<CustomPackRepository> customPackRepositoryProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<StickerApi> repositoryProvider;

    /**
     * Arguments come in the order application, custom packs, StickerApi, database, which differs
     * from the field declaration order; callers must pass them in this order.
     */
    public PendingViewModelFactory(Provider<Application> applicationProvider, Provider<CustomPackRepository> customPackRepositoryProvider, Provider<StickerApi> repositoryProvider, Provider<AppDatabase> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Providers are resolved on every create and passed in the order the constructor took
        // them. The SavedStateHandle is not used.
        return new PendingViewModel(this.applicationProvider.get(), this.customPackRepositoryProvider.get(), this.repositoryProvider.get(), this.databaseProvider.get());
    }
}
