package app.sticker.customdetail.actions;

import android.app.Application;

import com.rallevex.sticker.data.customPack.CustomPackRepository;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;

import app.sticker.api.StickerApi;

/**
 * Each a() call asks all three providers and builds a new custom view model bound to the given
 * handle.
 */
public final class CustomDetailViewModelFactory implements d.p.a.b {
    public final i.a.a<Application> applicationProvider;
    public final i.a.a<StickerApi> settingsProvider;
    public final i.a.a<CustomPackRepository> customPackRepositoryProvider;

    public CustomDetailViewModelFactory(i.a.a<Application> applicationProvider, i.a.a<StickerApi> settingsProvider, i.a.a<CustomPackRepository> customPackRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.customPackRepositoryProvider = customPackRepositoryProvider;
    }

    @Override
    public d.r.p0 a(d.r.j0 handle) {
        // Arguments follow the constructor's order: application, then api, then repository, then
        // handle. This differs from DetailViewModelFactory.
        return new CustomStickerDetailViewModel(this.applicationProvider.get(), this.settingsProvider.get(), this.customPackRepositoryProvider.get(), handle);
    }
}
