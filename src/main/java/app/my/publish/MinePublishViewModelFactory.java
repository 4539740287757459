/*
 * Hilt assisted factory that creates the published-items view model. Each create call takes the
 * application and the API from their providers at that moment, and the SavedStateHandle is
 * ignored.
 */
package app.my.publish;

import android.app.Application;

import com.rallevex.sticker.my.published.MinePublishViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class MinePublishViewModelFactory implements ViewModelAssistedFactory<MinePublishViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<StickerApi> appRepositoryProvider;

    public MinePublishViewModelFactory(Provider<Application> provider, Provider<StickerApi> provider2) {
        this.applicationProvider = provider;
        this.appRepositoryProvider = provider2;
    }

    @Override
    public MinePublishViewModel create(SavedStateHandle savedStateHandle) {
        // Provider lookups happen here rather than in the constructor, so each new view model gets
        // whatever the providers return at creation time.
        return new MinePublishViewModel(this.applicationProvider.get(), this.appRepositoryProvider.get());
    }
}
