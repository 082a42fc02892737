/*
 * Produces HealthStatementPresenter for Dagger. create stores a LocalizationUtils provider in a
 * new factory. On each get, the factory takes a value from that provider and hands it to
 * newInstance, so every call returns a separate presenter.
 */
package com.quanorex.common.healthStatement.logic;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthStatementPresenter_Factory implements Factory<HealthStatementPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public HealthStatementPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public HealthStatementPresenter get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static HealthStatementPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new HealthStatementPresenter_Factory(localizationUtilsProvider);
  }

  public static HealthStatementPresenter newInstance(LocalizationUtils localizationUtils) {
    return new HealthStatementPresenter(localizationUtils);
  }
}
