/*
 * Hands CheckinInsurancePresenter instances to Dagger by implementing its Factory interface. Ten
 * providers are kept in final fields, set once by the constructor or by create(); nothing else is
 * stored. A call to get() resolves each provider once, in field order, and forwards the values to
 * newInstance, which runs the presenter constructor. Each get() therefore gives a distinct
 * presenter, while reuse of the injected collaborators across calls is decided by the providers.
 * The presenter receives its checkin state together with analytics, validation, request-building
 * and use-case collaborators.
 */
package com.quanorex.common.ancillaries.insurance.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinInsurancePresenter_Factory implements Factory<CheckinInsurancePresenter> {
  /**
   * Supplies the CheckinState, the only dependency type that differs from
   * BookingInsurancePresenter_Factory.
   */
  private final Provider<CheckinState> stateProvider;

  private final Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider;

  private final Provider<InsuranceValidator> insuranceValidatorProvider;

  private final Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * The analytics manager and its helper are injected as separate providers and resolved
   * independently on each get().
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  /**
   * The delete and add use cases sit last, matching the order newInstance and the presenter
   * constructor require.
   */
  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Stores the providers as given, without null checks. A missing provider surfaces only as a
   * NullPointerException when get() calls it.
   */
  public CheckinInsurancePresenter_Factory(Provider<CheckinState> stateProvider,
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
  public CheckinInsurancePresenter get() {
    // Java evaluates these provider calls left to right. An exception from any of them skips the
    // remaining calls and leaves no presenter. Since every parameter type is distinct, the
    // compiler rejects an argument placed in the wrong position.
    return newInstance(stateProvider.get(), insuranceViewModelBuilderProvider.get(), insuranceValidatorProvider.get(), putInsuranceRequestBuilderProvider.get(), localizationUtilsProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; none of them is called until get().
   */
  public static CheckinInsurancePresenter_Factory create(Provider<CheckinState> stateProvider,
      Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider,
      Provider<InsuranceValidator> insuranceValidatorProvider,
      Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new CheckinInsurancePresenter_Factory(stateProvider, insuranceViewModelBuilderProvider, insuranceValidatorProvider, putInsuranceRequestBuilderProvider, localizationUtilsProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Builds a presenter from already available instances, bypassing every provider.
   */
  public static CheckinInsurancePresenter newInstance(CheckinState state,
      InsuranceViewModelBuilder insuranceViewModelBuilder, InsuranceValidator insuranceValidator,
      PutInsuranceRequestBuilder putInsuranceRequestBuilder, LocalizationUtils localizationUtils,
      AncillariesManager ancillariesManager, IBAnalyticsManager iBAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper,
      DeleteAncillaryUseCase deleteAncillaryUseCase, AddAncillaryUseCase addAncillaryUseCase) {
    return new CheckinInsurancePresenter(state, insuranceViewModelBuilder, insuranceValidator, putInsuranceRequestBuilder, localizationUtils, ancillariesManager, iBAnalyticsManager, iBAnalyticsManagerHelper, deleteAncillaryUseCase, addAncillaryUseCase);
  }
}
