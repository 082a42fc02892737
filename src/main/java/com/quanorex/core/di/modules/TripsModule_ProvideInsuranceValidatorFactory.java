/*
 * Supplies an InsuranceValidator to Dagger, made by TripsModule from a TripsState that the stored
 * provider hands over at each get() call. The static method carries out the module call and the
 * non-null check, so get() adds only the provider lookup.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.insurance.logic.InsuranceValidator;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvideInsuranceValidatorFactory implements Factory<InsuranceValidator> {
  private final TripsModule module;

  private final Provider<TripsState> stateProvider;

  public TripsModule_ProvideInsuranceValidatorFactory(TripsModule module,
      Provider<TripsState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public InsuranceValidator get() {
    return provideInsuranceValidator(module, stateProvider.get());
  }

  public static TripsModule_ProvideInsuranceValidatorFactory create(TripsModule module,
      Provider<TripsState> stateProvider) {
    return new TripsModule_ProvideInsuranceValidatorFactory(module, stateProvider);
  }

  public static InsuranceValidator provideInsuranceValidator(TripsModule instance,
      TripsState state) {
    // Fails with an exception if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceValidator(state));
  }
}
