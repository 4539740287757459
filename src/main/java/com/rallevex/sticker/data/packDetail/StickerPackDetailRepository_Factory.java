/*
 * Builds StickerPackDetailRepository instances for javax.inject-style injection. The factory keeps
 * three providers, and each get() pulls a Context, a CollectedPackDao and a StickerApi from them
 * and hands them to newInstance, which calls the repository constructor.
 */
package com.rallevex.sticker.data.packDetail;

import android.content.Context;

import app.sticker.api.StickerApi;

import com.rallevex.sticker.data.collectPack.CollectedPackDao;

import javax.inject.Provider;

public final class StickerPackDetailRepository_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<CollectedPackDao> daoProvider;
    private final Provider<StickerApi> apiProvider;

    public StickerPackDetailRepository_Factory(Provider<Context> contextProvider, Provider<CollectedPackDao> daoProvider, Provider<StickerApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public StickerPackDetailRepository get() {
        // Each call queries all three providers in argument order and constructs a new repository,
        // so this class caches nothing between calls.
        return newInstance(contextProvider.get(), daoProvider.get(), apiProvider.get());
    }

    public static StickerPackDetailRepository_Factory create(Provider<Context> contextProvider, Provider<CollectedPackDao> daoProvider, Provider<StickerApi> apiProvider) {
        return new StickerPackDetailRepository_Factory(contextProvider, daoProvider, apiProvider);
    }

    public static StickerPackDetailRepository newInstance(Context context, CollectedPackDao collectedPackDao, StickerApi api) {
        return new StickerPackDetailRepository(context, collectedPackDao, api);
    }
}
