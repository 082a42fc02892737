/*
 * Lets Dagger satisfy InsurancePresenter by taking a TripsInsurancePresenter from its provider and
 * passing it through TripsModule.providesInsurancePresenter, which decides what object backs the
 * interface binding. Nothing is cached, so each get() asks the provider and the module again.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter;
import com.quanorex.common.ancillaries.insurance.logic.TripsInsurancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesInsurancePresenterFactory implements Factory<InsurancePresenter> {
  private final TripsModule module;

  /**
   * Source of the presenter argument; its get() runs before the module method on every call.
   */
  private final Provider<TripsInsurancePresenter> presenterProvider;

  public TripsModule_ProvidesInsurancePresenterFactory(TripsModule module,
      Provider<TripsInsurancePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InsurancePresenter get() {
    return providesInsurancePresenter(module, presenterProvider.get());
  }

  public static TripsModule_ProvidesInsurancePresenterFactory create(TripsModule module,
      Provider<TripsInsurancePresenter> presenterProvider) {
    return new TripsModule_ProvidesInsurancePresenterFactory(module, presenterProvider);
  }

  public static InsurancePresenter providesInsurancePresenter(TripsModule instance,
      TripsInsurancePresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesInsurancePresenter(presenter));
  }
}
