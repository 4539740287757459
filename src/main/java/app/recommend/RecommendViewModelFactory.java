package app.recommend;

import android.app.Application;

import com.rallevex.sticker.data.AppDatabase;
import com.rallevex.sticker.recommend.RecommendViewModel;

import app.sticker.api.StickerApi;

import d.r.j0;
import d.r.p0;

/**
 * Builds a RecommendViewModel from three providers plus the handle given per call.
 */
public final class RecommendViewModelFactory implements d.p.a.b {
    public final i.a.a<Application> applicationProvider;
    public final i.a.a<AppDatabase> databaseProvider;
    public final i.a.a<StickerApi> repositoryProvider;

    @Override
    public p0 a(j0 handle) {
        // Providers are read on each call, not at construction; the handle goes only to this view
        // model.
        return new RecommendViewModel(applicationProvider.get(), databaseProvider.get(), repositoryProvider.get(), handle);
    }

    public RecommendViewModelFactory(i.a.a<Application> application, i.a.a<AppDatabase> database, i.a.a<StickerApi> repository) {
        applicationProvider = application;
        databaseProvider = database;
        repositoryProvider = repository;
    }
}
