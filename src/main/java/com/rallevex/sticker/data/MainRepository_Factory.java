/*
 * Supplies MainRepository objects built from three DAOs, for recommended, hot and new stickers.
 * The factory keeps one provider per DAO. get resolves all three in recommend, hot, new order and
 * passes them to newInstance, which hands them unchanged to the repository constructor. create and
 * the public constructor build the same factory.
 */
package com.rallevex.sticker.data;

import com.rallevex.sticker.data.hotSticker.HotStickerDao;
import com.rallevex.sticker.data.newSticker.NewStickerDao;
import com.rallevex.sticker.data.recommendSticker.RecommendStickerDao;

import javax.inject.Provider;

public final class MainRepository_Factory implements Provider<MainRepository> {
  public final Provider<RecommendStickerDao> recommendStickerDaoProvider;

  public final Provider<HotStickerDao> hotStickerDaoProvider;

  public final Provider<NewStickerDao> newStickerDaoProvider;

  public MainRepository_Factory(Provider<RecommendStickerDao> recommendStickerDaoProvider,
      Provider<HotStickerDao> hotStickerDaoProvider,
      Provider<NewStickerDao> newStickerDaoProvider) {
    this.recommendStickerDaoProvider = recommendStickerDaoProvider;
    this.hotStickerDaoProvider = hotStickerDaoProvider;
    this.newStickerDaoProvider = newStickerDaoProvider;
  }

  @Override
  public MainRepository get() {
    // Each provider is asked once per call, so two get calls yield two repositories, each holding
    // whatever DAO instances the providers returned.
    return newInstance(recommendStickerDaoProvider.get(), hotStickerDaoProvider.get(), newStickerDaoProvider.get());
  }

  public static MainRepository_Factory create(
      Provider<RecommendStickerDao> recommendStickerDaoProvider,
      Provider<HotStickerDao> hotStickerDaoProvider,
      Provider<NewStickerDao> newStickerDaoProvider) {
    return new MainRepository_Factory(recommendStickerDaoProvider, hotStickerDaoProvider, newStickerDaoProvider);
  }

  public static MainRepository newInstance(RecommendStickerDao recommendStickerDao,
      HotStickerDao hotStickerDao, NewStickerDao newStickerDao) {
    return new MainRepository(recommendStickerDao, hotStickerDao, newStickerDao);
  }
}
