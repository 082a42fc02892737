/*
 * Supplies BookingInsurancePresenter objects to Dagger through its Factory interface. The
 * constructor, or create(), stores ten providers in final fields, and the class holds no other
 * state. Each get() requests one value from every provider, in declaration order, and hands them
 * to newInstance, which invokes the presenter constructor. Every get() therefore yields a new
 * presenter, while whether the dependencies themselves are shared depends on each provider. The
 * presenter receives its booking state together with analytics, validation, request-building and
 * use-case collaborators.
 */
package com.quanorex.common.ancillaries.insurance.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.checkin.net.requests.builder.PutInsuranceRequestBuilder;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingInsurancePresenter_Factory implements Factory<BookingInsurancePresenter> {
  /**
   * Provides the BookingState. CheckinInsurancePresenter_Factory matches this factory in every
   * other dependency and in their order.
   */
  private final Provider<BookingState> stateProvider;

  private final Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider;

  private final Provider<InsuranceValidator> insuranceValidatorProvider;

  private final Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * The analytics manager and its helper come through separate providers, so each is resolved on
   * its own at every get().
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  /**
   * The delete and add use cases are the last two dependencies, and newInstance and the presenter
   * constructor expect them in that order.
   */
  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  /**
   * Performs no null checks. A null provider is only noticed when get() dereferences it and a
   * NullPointerException is thrown.
   */
  public BookingInsurancePresenter_Factory(Provider<BookingState> stateProvider,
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
  public BookingInsurancePresenter get() {
    // The ten provider calls run left to right, so one that throws prevents the later ones from
    // being called, and no presenter is built. All ten parameter types differ, so a swapped
    // argument fails to compile rather than passing the wrong object.
    return newInstance(stateProvider.get(), insuranceViewModelBuilderProvider.get(), insuranceValidatorProvider.get(), putInsuranceRequestBuilderProvider.get(), localizationUtilsProvider.get(), ancillariesManagerProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), deleteAncillaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers without invoking any of them.
   */
  public static BookingInsurancePresenter_Factory create(Provider<BookingState> stateProvider,
      Provider<InsuranceViewModelBuilder> insuranceViewModelBuilderProvider,
      Provider<InsuranceValidator> insuranceValidatorProvider,
      Provider<PutInsuranceRequestBuilder> putInsuranceRequestBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    return new BookingInsurancePresenter_Factory(stateProvider, insuranceViewModelBuilderProvider, insuranceValidatorProvider, putInsuranceRequestBuilderProvider, localizationUtilsProvider, ancillariesManagerProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, deleteAncillaryUseCaseProvider, addAncillaryUseCaseProvider);
  }

  /**
   * Constructs a presenter from ready instances, letting callers bypass the providers entirely.
   */
  public static BookingInsurancePresenter newInstance(BookingState state,
      InsuranceViewModelBuilder insuranceViewModelBuilder, InsuranceValidator insuranceValidator,
      PutInsuranceRequestBuilder putInsuranceRequestBuilder, LocalizationUtils localizationUtils,
      AncillariesManager ancillariesManager, IBAnalyticsManager iBAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper,
      DeleteAncillaryUseCase deleteAncillaryUseCase, AddAncillaryUseCase addAncillaryUseCase) {
    return new BookingInsurancePresenter(state, insuranceViewModelBuilder, insuranceValidator, putInsuranceRequestBuilder, localizationUtils, ancillariesManager, iBAnalyticsManager, iBAnalyticsManagerHelper, deleteAncillaryUseCase, addAncillaryUseCase);
  }
}
