/*
 * Supplies CollectionRepository objects, which need two DAOs: one for collected packages and one
 * for collected individual stickers. Each get call reads both providers, package DAO first, and
 * passes the DAOs to newInstance in that order to build a new repository.
 */
package com.rallevex.sticker.data;

import com.rallevex.sticker.data.collectSticker.CollectedStickerDao;
import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackageDao;

import javax.inject.Provider;

public final class CollectionRepository_Factory implements Provider<CollectionRepository> {
  public final Provider<CollectStickerPackageDao> packageDaoProvider;

  public final Provider<CollectedStickerDao> individualDaoProvider;

  public CollectionRepository_Factory(Provider<CollectStickerPackageDao> packageDaoProvider,
      Provider<CollectedStickerDao> individualDaoProvider) {
    this.packageDaoProvider = packageDaoProvider;
    this.individualDaoProvider = individualDaoProvider;
  }

  @Override
  public CollectionRepository get() {
    return newInstance(packageDaoProvider.get(), individualDaoProvider.get());
  }

  public static CollectionRepository_Factory create(
      Provider<CollectStickerPackageDao> packageDaoProvider,
      Provider<CollectedStickerDao> individualDaoProvider) {
    return new CollectionRepository_Factory(packageDaoProvider, individualDaoProvider);
  }

  /**
   * The arguments follow the repository constructor: package DAO first, then individual sticker
   * DAO. Their types differ, so swapping them would not compile.
   */
  public static CollectionRepository newInstance(CollectStickerPackageDao packageDao,
      CollectedStickerDao individualDao) {
    return new CollectionRepository(packageDao, individualDao);
  }
}
