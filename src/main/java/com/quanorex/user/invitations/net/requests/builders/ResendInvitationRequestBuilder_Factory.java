/*
 * Supplies ResendInvitationRequestBuilder objects, each built around a UserState taken from a
 * Provider. create() keeps the provider in a new factory. get() fetches the state and passes it to
 * newInstance(), which simply calls the constructor.
 */
package com.quanorex.user.invitations.net.requests.builders;

import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResendInvitationRequestBuilder_Factory implements Factory<ResendInvitationRequestBuilder> {
  private final Provider<UserState> userStateProvider;

  private ResendInvitationRequestBuilder_Factory(Provider<UserState> userStateProvider) {
    this.userStateProvider = userStateProvider;
  }

  @Override
  public ResendInvitationRequestBuilder get() {
    // The UserState is fetched when get() runs, not when the factory is created, so a builder sees
    // the provider's value at construction time.
    return newInstance(userStateProvider.get());
  }

  public static ResendInvitationRequestBuilder_Factory create(
      Provider<UserState> userStateProvider) {
    return new ResendInvitationRequestBuilder_Factory(userStateProvider);
  }

  public static ResendInvitationRequestBuilder newInstance(UserState userState) {
    return new ResendInvitationRequestBuilder(userState);
  }
}
