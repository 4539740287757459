/*
 * Assisted factory that builds the sticker edit view model from injected providers plus the
 * SavedStateHandle supplied at creation time.
 */
package app.sticker.edit;

import android.app.Application;

import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagRepository;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class StickerEditViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Providers are held rather than instances, so no dependency is obtained until create is
     * called.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<CustomPackRepository> customPackRepositoryProvider;
    public final Provider<StickerPackWithUserTagRepository> stickerPackRepositoryProvider;


    public StickerEditViewModelFactory(Provider<Application> applicationProvider, Provider<CustomPackRepository> customPackRepositoryProvider, Provider<StickerPackWithUserTagRepository> stickerPackRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
        this.stickerPackRepositoryProvider = stickerPackRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call asks every provider again. Whether it gets a new or a shared object
        // depends on the provider's binding.
        Application application = applicationProvider.get();
        CustomPackRepository customPackRepository = customPackRepositoryProvider.get();
        StickerPackWithUserTagRepository stickerPackWithUserTagRepository = stickerPackRepositoryProvider.get();

        // The handle carries the view model's saved state, so it cannot come from a provider and
        // is passed on each call.
        return new StickerEditViewModel(application, customPackRepository, stickerPackWithUserTagRepository, handle);
    }

}
