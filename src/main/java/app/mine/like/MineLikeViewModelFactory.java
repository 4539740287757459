/*
 * Hilt assisted factory that builds the liked-packs view model from four injected providers. Each
 * create call asks every provider for its value at that moment. Whether the objects are shared or
 * new therefore depends on the providers' scopes. The SavedStateHandle is accepted but not passed
 * to the view model.
 */
package app.mine.like;

import android.app.Application;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.data.collectPack.CollectedPackRepository;
import com.rallevex.sticker.my.like.MineLikeViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class MineLikeViewModelFactory implements ViewModelAssistedFactory<MineLikeViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<StickerApi> appRepositoryProvider;
    public final Provider<CollectedPackRepository> collectedPackRepositoryProvider;

    /**
     * The parameter order (application, API, database, collected-pack repository) differs from the
     * field order, so callers must pass providers in this parameter order.
     */
    public MineLikeViewModelFactory(Provider<Application> provider, Provider<StickerApi> provider2, Provider<AppDatabase> provider3, Provider<CollectedPackRepository> provider4) {
        this.applicationProvider = provider;
        this.appRepositoryProvider = provider2;
        this.appDatabaseProvider = provider3;
        this.collectedPackRepositoryProvider = provider4;
    }

    @Override
    public MineLikeViewModel create(SavedStateHandle savedStateHandle) {
        // Values go to the view model constructor as application, API, database, then repository.
        return new MineLikeViewModel(this.applicationProvider.get(), this.appRepositoryProvider.get(), this.appDatabaseProvider.get(), this.collectedPackRepositoryProvider.get());
    }
}
