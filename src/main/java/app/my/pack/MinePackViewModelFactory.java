/*
 * Hilt assisted factory that builds the user's own packs view model from three providers. Each
 * create call pulls the application, API and database from them at that moment, and the
 * SavedStateHandle is not used.
 */
package app.my.pack;

import android.app.Application;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.my.packs.MinePackViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class MinePackViewModelFactory implements ViewModelAssistedFactory<MinePackViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<StickerApi> appRepositoryProvider;

    /**
     * The second parameter supplies the API and the third supplies the database, the reverse of
     * the field order above.
     */
    public MinePackViewModelFactory(Provider<Application> provider, Provider<StickerApi> provider2, Provider<AppDatabase> provider3) {
        this.applicationProvider = provider;
        this.appRepositoryProvider = provider2;
        this.appDatabaseProvider = provider3;
    }

    @Override
    public MinePackViewModel create(SavedStateHandle savedStateHandle) {
        // The constructor receives the application, the API and the database in that order.
        return new MinePackViewModel(this.applicationProvider.get(), this.appRepositoryProvider.get(), this.appDatabaseProvider.get());
    }
}
