/*
 * Provides DAO instances through Dagger from three providers: user storage, a MembersServiceV1 and
 * a CallbackSplitter. get resolves them on each call and passes them to newInstance, which calls
 * the DAO constructor, while create is the only way to obtain the factory itself.
 */
package com.quanorex.user.aviosNotAnnotated.daos;

import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AviosNotAnnotatedDao_Factory implements Factory<AviosNotAnnotatedDao> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * Yields the MembersServiceV1 that becomes the DAO's second constructor argument, between the
   * storage service and the splitter.
   */
  private final Provider<MembersServiceV1> aviosNotAnnotatedServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private AviosNotAnnotatedDao_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> aviosNotAnnotatedServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.aviosNotAnnotatedServiceProvider = aviosNotAnnotatedServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public AviosNotAnnotatedDao get() {
    // Each call gives a new DAO because newInstance always uses new; only the providers can make
    // the dependencies shared between DAOs.
    return newInstance(userStorageServiceProvider.get(), aviosNotAnnotatedServiceProvider.get(),
        callbackSplitterProvider.get());
  }

  public static AviosNotAnnotatedDao_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> aviosNotAnnotatedServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new AviosNotAnnotatedDao_Factory(userStorageServiceProvider, aviosNotAnnotatedServiceProvider,
        callbackSplitterProvider);
  }

  public static AviosNotAnnotatedDao newInstance(UserStorageService userStorageService,
      MembersServiceV1 aviosNotAnnotatedService, CallbackSplitter callbackSplitter) {
    return new AviosNotAnnotatedDao(userStorageService, aviosNotAnnotatedService, callbackSplitter);
  }
}
