/*
 * Builds CollectStickerPackageRepository objects on demand through javax.inject.Provider. create
 * wraps a DAO provider, and each get call pulls a DAO from that provider and passes it to
 * newInstance, which builds a new repository.
 */
package com.rallevex.sticker.data;

import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackageDao;

import javax.inject.Provider;

public final class CollectStickerPackageRepository_Factory implements Provider<CollectStickerPackageRepository> {
  /**
   * This provider is asked again on every get, so whoever supplies it decides whether the same DAO
   * is reused.
   */
  public final Provider<CollectStickerPackageDao> collectStickerPackageDaoProvider;

  public CollectStickerPackageRepository_Factory(
      Provider<CollectStickerPackageDao> collectStickerPackageDaoProvider) {
    this.collectStickerPackageDaoProvider = collectStickerPackageDaoProvider;
  }

  @Override
  public CollectStickerPackageRepository get() {
    return newInstance(collectStickerPackageDaoProvider.get());
  }

  public static CollectStickerPackageRepository_Factory create(
      Provider<CollectStickerPackageDao> collectStickerPackageDaoProvider) {
    return new CollectStickerPackageRepository_Factory(collectStickerPackageDaoProvider);
  }

  public static CollectStickerPackageRepository newInstance(
      CollectStickerPackageDao collectStickerPackageDao) {
    return new CollectStickerPackageRepository(collectStickerPackageDao);
  }
}
