/*
 * Builds AccountInfoPresenter for Dagger from a single analytics manager provider; get() resolves
 * that provider and passes the value to newInstance, which calls the presenter constructor.
 */
package com.quanorex.user.account_config.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoPresenter_Factory implements Factory<AccountInfoPresenter> {
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public AccountInfoPresenter_Factory(Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // Resolves the provider on every call, so each get() yields a separate presenter.
    return newInstance(iBAnalyticsManagerProvider.get());
  }

  public static AccountInfoPresenter_Factory create(
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new AccountInfoPresenter_Factory(iBAnalyticsManagerProvider);
  }

  public static AccountInfoPresenter newInstance(IBAnalyticsManager IBAnalyticsManager) {
    return new AccountInfoPresenter(IBAnalyticsManager);
  }
}
