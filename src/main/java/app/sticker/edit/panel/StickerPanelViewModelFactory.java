package app.sticker.edit.panel;

import android.app.Application;

import com.rallevex.sticker.edit.panel.StickerPanelViewModel;

import d.r.j0;
import d.r.p0;

public final class StickerPanelViewModelFactory implements d.p.a.b {
    public final i.a.a<Application> appContext;
    public final i.a.a<g.g.a.y> stickerRepository;

    public StickerPanelViewModelFactory(i.a.a<Application> appContext, i.a.a<g.g.a.y> stickerRepository) {
        this.appContext = appContext;
        this.stickerRepository = stickerRepository;
    }

    @Override
    public p0 a(j0 handle) {
        // Both providers are read on every call, so each model built here gets whatever instances
        // they return at that moment.
        return new StickerPanelViewModel(this.appContext.get(), this.stickerRepository.get());
    }
}
