/*
 * Supplies CollectedStickerRepository objects. Each get call asks the stored CollectedStickerDao
 * provider for a DAO and builds a new repository around it.
 */
package com.rallevex.sticker.data;

import com.rallevex.sticker.data.collectSticker.CollectedStickerDao;

import javax.inject.Provider;

public final class CollectedStickerRepository_Factory implements Provider<CollectedStickerRepository> {
  public final Provider<CollectedStickerDao> daoProvider;

  public CollectedStickerRepository_Factory(Provider<CollectedStickerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CollectedStickerRepository get() {
    return newInstance(daoProvider.get());
  }

  public static CollectedStickerRepository_Factory create(
      Provider<CollectedStickerDao> daoProvider) {
    return new CollectedStickerRepository_Factory(daoProvider);
  }

  /**
   * Callers that already hold a DAO can use this without a provider; get delegates here too.
   */
  public static CollectedStickerRepository newInstance(CollectedStickerDao dao) {
    return new CollectedStickerRepository(dao);
  }
}
