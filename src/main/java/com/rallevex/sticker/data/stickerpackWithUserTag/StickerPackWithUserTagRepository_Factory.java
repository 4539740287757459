/*
 * Provider that builds a StickerPackWithUserTagRepository around a DAO taken from an injected
 * provider, with static helpers to create the factory or build a repository directly.
 */
package com.rallevex.sticker.data.stickerpackWithUserTag;

import javax.inject.Provider;

public final class StickerPackWithUserTagRepository_Factory implements Provider<StickerPackWithUserTagRepository> {
  private final Provider<StickerPackWithUserTagDao> daoProvider;

  public StickerPackWithUserTagRepository_Factory(Provider<StickerPackWithUserTagDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StickerPackWithUserTagRepository get() {
    // Asks the DAO provider again on each call and returns a new repository every time.
    return newInstance(daoProvider.get());
  }

  public static StickerPackWithUserTagRepository_Factory create(
      Provider<StickerPackWithUserTagDao> daoProvider) {
    return new StickerPackWithUserTagRepository_Factory(daoProvider);
  }

  public static StickerPackWithUserTagRepository newInstance(StickerPackWithUserTagDao dao) {
    return new StickerPackWithUserTagRepository(dao);
  }
}
