/*
 * Builds TripsInsurancePresenter instances through Dagger's Factory interface. The factory keeps
 * ten Provider references, one per presenter constructor argument, and does no work until get() is
 * called. get() then asks every provider for a value and forwards the values, in constructor
 * order, to the static newInstance, which calls the constructor. The static create() wraps a set
 * of providers in a new factory, and newInstance can also be used on its own when the ten
 * dependencies are already at hand. Each get() produces a new presenter; whether presenters share
 * dependencies depends only on what the providers return.
 */
package com.quanorex.common.ancillaries.insurance.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;
import com.quanorex.trips.common.logic.TripsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsInsurancePresenter_Factory implements Factory<TripsInsurancePresenter> {
  /**
   * Providers are held instead of resolved values, so dependencies are fetched only when a
   * presenter is built, and a new value can be taken for each presenter.
   */
  private final Provider<TripsState> stateProvider;

  private final Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider;

  private final Provider<InsuranceValidator> insuranceValidatorProvider;

  private final Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory creates no
   * dependency.
   */
  public TripsInsurancePresenter_Factory(Provider<TripsState> stateProvider,
      Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider,
      Provider<InsuranceValidator> insuranceValidatorProvider,
      Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.insuranceViewModelBuilderProvider = insuranceViewModelBuilderProvider;
    this.insuranceValidatorProvider = insuranceValidatorProvider;
    this.putInsuranceRequestBuilderProvider = putInsuranceRequestBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public TripsInsurancePresenter get() {
    // Calls each provider exactly once per get(), in the same order as the presenter constructor's
    // parameters; if any provider throws, the exception propagates and no presenter is created.
    return newInstance(stateProvider.get(), insuranceViewModelBuilderProvider.get(), insuranceValidatorProvider.get(), putInsuranceRequestBuilderProvider.get(), localizationUtilsProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only calls new, so
   * every call returns a separate factory.
   */
  public static TripsInsurancePresenter_Factory create(Provider<TripsState> stateProvider,
      Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider,
      Provider<InsuranceValidator> insuranceValidatorProvider,
      Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new TripsInsurancePresenter_Factory(stateProvider, insuranceViewModelBuilderProvider, insuranceValidatorProvider, putInsuranceRequestBuilderProvider, localizationUtilsProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without providers; arguments
   * pass through unchanged and in order, so a null given here reaches the presenter constructor as
   * is.
   */
  public static TripsInsurancePresenter newInstance(TripsState state,
      InsuranceViewModelBuilder insuranceViewModelBuilder, InsuranceValidator insuranceValidator,
      PutInsuranceRequestBuilder putInsuranceRequestBuilder, LocalizationUtils localizationUtils,
      AncillariesManager ancillariesManager, IBAnalyticsManager IBAnalyticsManager,
      IBAnalyticsManagerHelper IBAnalyticsManagerHelper, DeleteAncillaryUseCase deleteAncillaryUseCase,
      AddAncillaryUseCase addAncillaryUseCase) {
    return new TripsInsurancePresenter(state, insuranceViewModelBuilder, insuranceValidator, putInsuranceRequestBuilder, localizationUtils, ancillariesManager, IBAnalyticsManager, IBAnalyticsManagerHelper, deleteAncillaryUseCase, addAncillaryUseCase);
  }
}
