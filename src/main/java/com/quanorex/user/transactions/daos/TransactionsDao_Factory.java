/*
 * Creates TransactionsDao objects. get() pulls a UserStorageService and a MembersServiceV2 from
 * their providers and hands them to newInstance, which calls the DAO constructor. create is the
 * only public way to build the factory.
 */
package com.quanorex.user.transactions.daos;

import com.quanorex.core.services.agl.members.MembersServiceV2;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsDao_Factory implements Factory<TransactionsDao> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<MembersServiceV2> membersServiceProvider;

  private TransactionsDao_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV2> membersServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.membersServiceProvider = membersServiceProvider;
  }

  @Override
  public TransactionsDao get() {
    // Returns a new DAO on each call, with no caching in this factory.
    return newInstance(userStorageServiceProvider.get(), membersServiceProvider.get());
  }

  public static TransactionsDao_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV2> membersServiceProvider) {
    return new TransactionsDao_Factory(userStorageServiceProvider, membersServiceProvider);
  }

  public static TransactionsDao newInstance(UserStorageService userStorageService,
      MembersServiceV2 membersService) {
    return new TransactionsDao(userStorageService, membersService);
  }
}
