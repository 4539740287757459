/*
 * Provider that builds a UserProfileRepository around a DAO from an injected provider, plus static
 * helpers to create the factory or build a repository directly.
 */
package com.rallevex.sticker.data.userProfile;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements Provider<UserProfileRepository> {
  private final Provider<UserProfileDao> daoProvider;

  public UserProfileRepository_Factory(Provider<UserProfileDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Each call fetches the DAO again and returns a new repository.
    return newInstance(daoProvider.get());
  }

  public static UserProfileRepository_Factory create(Provider<UserProfileDao> daoProvider) {
    return new UserProfileRepository_Factory(daoProvider);
  }

  public static UserProfileRepository newInstance(UserProfileDao dao) {
    return new UserProfileRepository(dao);
  }
}
