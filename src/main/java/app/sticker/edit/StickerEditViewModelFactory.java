package app.sticker.edit;

import android.app.Application;

import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagRepository;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;

import d.r.j0;
import d.r.p0;

import javax.inject.Provider;

/**
 * Builds the edit ViewModel from injected providers plus the saved-state handle it is given.
 */
public final class StickerEditViewModelFactory implements d.p.a.b {
    public final Provider<Application> applicationProvider;
    public final Provider<CustomPackRepository> customPackRepositoryProvider;
    public final Provider<StickerPackWithUserTagRepository> stickerPackRepositoryProvider;


    public StickerEditViewModelFactory(Provider<Application> applicationProvider, Provider<CustomPackRepository> customPackRepositoryProvider, Provider<StickerPackWithUserTagRepository> stickerPackRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
        this.stickerPackRepositoryProvider = stickerPackRepositoryProvider;
    }

    @Override
    public p0 a(j0 handle) {
        // The providers are read on every call, so each ViewModel gets whatever instance each
        // provider returns at that moment.
        Application application = applicationProvider.get();
        CustomPackRepository customPackRepository = customPackRepositoryProvider.get();
        StickerPackWithUserTagRepository stickerPackWithUserTagRepository = stickerPackRepositoryProvider.get();

        return new StickerEditViewModel(application, customPackRepository, stickerPackWithUserTagRepository, handle);
    }

}
