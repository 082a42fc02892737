/*
 * Builds SecurityAndLoginViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for a SecurityAndLoginAnalytics. Each get() asks both providers afresh
 * and passes the results to newInstance(). Whether the view model shares an analytics object with
 * others depends only on how that provider is bound.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityAndLoginViewModel_Factory implements Factory<SecurityAndLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SecurityAndLoginAnalytics> analyticsProvider;

  private SecurityAndLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityAndLoginAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecurityAndLoginViewModel get() {
    // Java evaluates the arguments left to right, so the saved state is resolved before the
    // analytics, in the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get());
  }

  public static SecurityAndLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityAndLoginAnalytics> analyticsProvider) {
    return new SecurityAndLoginViewModel_Factory(savedStateHandleProvider, analyticsProvider);
  }

  public static SecurityAndLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      SecurityAndLoginAnalytics analytics) {
    return new SecurityAndLoginViewModel(savedStateHandle, analytics);
  }
}
