package app.sticker.detail;

import android.app.Application;

import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import app.sticker.api.StickerApi;

/**
 * Each a() call asks all three providers and builds a new view model bound to the given handle.
 */
public final class DetailViewModelFactory implements d.p.a.b {
    public final i.a.a<StickerPackDetailRepository> repositoryProvider;
    public final i.a.a<StickerApi> settingsProvider;
    public final i.a.a<Application> applicationProvider;

    public DetailViewModelFactory(i.a.a<StickerPackDetailRepository> repositoryProvider, i.a.a<StickerApi> settingsProvider, i.a.a<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public d.r.p0 a(d.r.j0 handle) {
        // Arguments follow the constructor's order: repository, then api, then application, then
        // handle.
        return new StickerPackageDetailViewModel(this.repositoryProvider.get(), this.settingsProvider.get(), this.applicationProvider.get(), handle);
    }
}
