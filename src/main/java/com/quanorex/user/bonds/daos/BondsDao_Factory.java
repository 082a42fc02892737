/*
 * Builds BondsDao objects for Dagger. The factory keeps providers for user storage, the members
 * service and a callback splitter. get() asks each of them once and passes the three values to
 * newInstance, which calls the constructor in that same order.
 */
package com.quanorex.user.bonds.daos;

import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondsDao_Factory implements Factory<BondsDao> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<MembersServiceV1> membersServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private BondsDao_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> membersServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.membersServiceProvider = membersServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public BondsDao get() {
    // The arguments are resolved left to right, so user storage is requested first, then the
    // members service, then the splitter. Each call returns a new BondsDao.
    return newInstance(userStorageServiceProvider.get(), membersServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static BondsDao_Factory create(Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> membersServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new BondsDao_Factory(userStorageServiceProvider, membersServiceProvider, callbackSplitterProvider);
  }

  /**
   * Static, so a BondsDao can be built directly from ready objects. The argument order must match
   * the BondsDao constructor, because all three parameters have different types only by
   * declaration.
   */
  public static BondsDao newInstance(UserStorageService userStorageService,
      MembersServiceV1 membersService, CallbackSplitter callbackSplitter) {
    return new BondsDao(userStorageService, membersService, callbackSplitter);
  }
}
