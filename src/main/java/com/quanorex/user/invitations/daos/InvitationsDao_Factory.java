/*
 * Builds InvitationsDao instances from three providers: get resolves the user storage, members
 * service and callback splitter in that order and passes them to the DAO constructor through
 * newInstance. The private constructor only stores providers, so create is the only way to obtain
 * the factory, and no dependency is resolved until get runs.
 */
package com.quanorex.user.invitations.daos;

import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationsDao_Factory implements Factory<InvitationsDao> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<MembersServiceV1> membersServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private InvitationsDao_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> membersServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.membersServiceProvider = membersServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  // Each call resolves all three providers anew and builds a new DAO; if one provider throws, none
  // after it are asked.
  @Override
  public InvitationsDao get() {
    return newInstance(userStorageServiceProvider.get(), membersServiceProvider.get(), callbackSplitterProvider.get());
  }

  public static InvitationsDao_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV1> membersServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new InvitationsDao_Factory(userStorageServiceProvider, membersServiceProvider, callbackSplitterProvider);
  }

  // Static constructor bridge that lets callers with ready values build the DAO without providers.
  public static InvitationsDao newInstance(UserStorageService userStorageService,
      MembersServiceV1 membersService, CallbackSplitter callbackSplitter) {
    return new InvitationsDao(userStorageService, membersService, callbackSplitter);
  }
}
