/*
 * Supplies an InsuranceHolderInfoPresenter to Dagger. It pulls a TripsState, an
 * InsuranceHolderInfoViewModelBuilder and a LocalizationUtils from their providers and hands them
 * to TripsModule.providesInsuranceHolderInfoPresenter. The instance path goes through get(). The
 * static providesInsuranceHolderInfoPresenter lets callers that already hold the three values
 * reach the same module method directly. No result is cached here, so each get() call runs the
 * module method again.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesInsuranceHolderInfoPresenterFactory implements Factory<InsuranceHolderInfoPresenter> {
  /**
   * The module whose method does the building; it is stored as given, so a null module only fails
   * once get() runs.
   */
  private final TripsModule module;

  private final Provider<TripsState> tripsStateProvider;

  private final Provider<InsuranceHolderInfoViewModelBuilder> insuranceHolderInfoViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public TripsModule_ProvidesInsuranceHolderInfoPresenterFactory(TripsModule module,
      Provider<TripsState> tripsStateProvider,
      Provider<InsuranceHolderInfoViewModelBuilder> insuranceHolderInfoViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.tripsStateProvider = tripsStateProvider;
    this.insuranceHolderInfoViewModelBuilderProvider = insuranceHolderInfoViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public InsuranceHolderInfoPresenter get() {
    // The three providers are asked in argument order, trip state first; one that throws stops the
    // call before the module is reached.
    return providesInsuranceHolderInfoPresenter(module, tripsStateProvider.get(), insuranceHolderInfoViewModelBuilderProvider.get(), localizationUtilsProvider.get());
  }

  public static TripsModule_ProvidesInsuranceHolderInfoPresenterFactory create(TripsModule module,
      Provider<TripsState> tripsStateProvider,
      Provider<InsuranceHolderInfoViewModelBuilder> insuranceHolderInfoViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new TripsModule_ProvidesInsuranceHolderInfoPresenterFactory(module, tripsStateProvider, insuranceHolderInfoViewModelBuilderProvider, localizationUtilsProvider);
  }

  public static InsuranceHolderInfoPresenter providesInsuranceHolderInfoPresenter(
      TripsModule instance, TripsState tripsState, InsuranceHolderInfoViewModelBuilder insuranceHolderInfoViewModelBuilder, LocalizationUtils localizationUtils) {
    // A null result from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesInsuranceHolderInfoPresenter(tripsState, insuranceHolderInfoViewModelBuilder, localizationUtils));
  }
}
