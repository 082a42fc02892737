/*
 * Supplies SaveCreditCardRequestBuilder instances, each built with a UserState pulled from the
 * held provider when get() is called.
 */
package com.quanorex.common.payment.common.net.request.builder;

import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCreditCardRequestBuilder_Factory implements Factory<SaveCreditCardRequestBuilder> {
  private final Provider<UserState> userStateProvider;

  public SaveCreditCardRequestBuilder_Factory(Provider<UserState> userStateProvider) {
    this.userStateProvider = userStateProvider;
  }

  /**
   * get() delegates to newInstance, so code that already holds a UserState can build the same
   * object without a provider.
   */
  @Override
  public SaveCreditCardRequestBuilder get() {
    return newInstance(userStateProvider.get());
  }

  public static SaveCreditCardRequestBuilder_Factory create(
      Provider<UserState> userStateProvider) {
    return new SaveCreditCardRequestBuilder_Factory(userStateProvider);
  }

  public static SaveCreditCardRequestBuilder newInstance(UserState userState) {
    return new SaveCreditCardRequestBuilder(userState);
  }
}
