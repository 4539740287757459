/*
 * Builds CustomPackRepository instances for javax.inject from three providers: a Context, a
 * StickerApi and a CustomPackDao. get asks each provider for a value on every call and passes the
 * values to the repository constructor, so any reuse or scoping comes from the providers, not from
 * this class.
 */
package com.rallevex.sticker.data.customPack;

import android.content.Context;

import app.sticker.api.StickerApi;

import javax.inject.Provider;

public final class CustomPackRepository_Factory implements Provider<CustomPackRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<StickerApi> apiProvider;

  private final Provider<CustomPackDao> daoProvider;

  public CustomPackRepository_Factory(Provider<Context> contextProvider,
      Provider<StickerApi> apiProvider, Provider<CustomPackDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CustomPackRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get(), daoProvider.get());
  }

  public static CustomPackRepository_Factory create(Provider<Context> contextProvider,
      Provider<StickerApi> apiProvider, Provider<CustomPackDao> daoProvider) {
    return new CustomPackRepository_Factory(contextProvider, apiProvider, daoProvider);
  }

  /**
   * Direct construction path that get uses, with arguments in the order context, api, dao.
   */
  public static CustomPackRepository newInstance(Context context, StickerApi api,
      CustomPackDao dao) {
    return new CustomPackRepository(context, api, dao);
  }
}
