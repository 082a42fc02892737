/*
 * Dagger factory that builds a new GetAvailabilityRequestBuilder on every get(). It combines a
 * DateUtils and a UserManager taken from their providers at call time. create() is the only way to
 * obtain a factory, and newInstance() lets callers pass both dependencies directly.
 */
package com.quanorex.core.services.avm.requests.builders;

import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAvailabilityRequestBuilder_Factory implements Factory<GetAvailabilityRequestBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private GetAvailabilityRequestBuilder_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<UserManager> userManagerProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GetAvailabilityRequestBuilder get() {
    // Java evaluates arguments left to right, so the DateUtils provider is always queried before
    // the UserManager provider on each call.
    return newInstance(dateUtilsProvider.get(), userManagerProvider.get());
  }

  public static GetAvailabilityRequestBuilder_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<UserManager> userManagerProvider) {
    return new GetAvailabilityRequestBuilder_Factory(dateUtilsProvider, userManagerProvider);
  }

  public static GetAvailabilityRequestBuilder newInstance(DateUtils dateUtils,
      UserManager userManager) {
    return new GetAvailabilityRequestBuilder(dateUtils, userManager);
  }
}
