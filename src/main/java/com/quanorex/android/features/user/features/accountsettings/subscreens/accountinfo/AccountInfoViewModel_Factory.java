/*
 * Creates AccountInfoViewModel instances whose only dependency is AccountInfoAnalytics, fetched
 * from a stored provider each time get() runs.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  private final Provider<AccountInfoAnalytics> analyticsProvider;

  private AccountInfoViewModel_Factory(Provider<AccountInfoAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Returns a new view model on every call; create() only stores the provider, so nothing is
    // built before this point.
    return newInstance(analyticsProvider.get());
  }

  public static AccountInfoViewModel_Factory create(
      Provider<AccountInfoAnalytics> analyticsProvider) {
    return new AccountInfoViewModel_Factory(analyticsProvider);
  }

  public static AccountInfoViewModel newInstance(AccountInfoAnalytics analytics) {
    return new AccountInfoViewModel(analytics);
  }
}
