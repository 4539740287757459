/*
 * Builds CollectedPackRepository from injected providers of a Context, a StickerApi and a
 * CollectedPackDao.
 */
package com.rallevex.sticker.data.collectPack;

import android.content.Context;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class CollectedPackRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<StickerApi> apiProvider;

  private final Provider<CollectedPackDao> daoProvider;

  public CollectedPackRepository_Factory(Provider<Context> contextProvider,
      Provider<StickerApi> apiProvider, Provider<CollectedPackDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CollectedPackRepository get() {
    // Asks each provider anew on every call and constructs a new repository each time; nothing is
    // cached here.
    return newInstance(contextProvider.get(), apiProvider.get(), daoProvider.get());
  }

  public static CollectedPackRepository_Factory create(Provider<Context> contextProvider,
      Provider<StickerApi> apiProvider, Provider<CollectedPackDao> daoProvider) {
    return new CollectedPackRepository_Factory(contextProvider, apiProvider, daoProvider);
  }

  /**
   * Builds a repository directly from ready values, without going through providers.
   */
  public static CollectedPackRepository newInstance(Context context, StickerApi api,
      CollectedPackDao dao) {
    return new CollectedPackRepository(context, api, dao);
  }
}
