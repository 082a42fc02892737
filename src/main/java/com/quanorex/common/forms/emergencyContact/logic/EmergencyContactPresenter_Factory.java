/*
 * Supplies EmergencyContactPresenter objects to Dagger from eight providers: trip state, the trips
 * manager, localization, phone-code lookup, the emergency-contact validator, the view-model
 * builder, the contact-info request builder and analytics. get() resolves all eight and passes
 * them to the presenter constructor in one fixed order. create() is the only way to build the
 * factory. newInstance() takes already-resolved objects in that same order. The validator and
 * view-model builder types also have factories of their own further on.
 */
package com.quanorex.common.forms.emergencyContact.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.common.forms.emergencyContact.logic.viewModel.EmergencyContactViewModelBuilder;
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmergencyContactPresenter_Factory implements Factory<EmergencyContactPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  private final Provider<EmergencyContactValidator> emergencyContactValidatorProvider;

  private final Provider<EmergencyContactViewModelBuilder> emergencyContactViewModelBuilderProvider;

  private final Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * All eight parameter types differ, so a misordered argument in this constructor, in get() or in
   * newInstance() fails to compile instead of silently swapping dependencies.
   */
  private EmergencyContactPresenter_Factory(
      Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<EmergencyContactValidator> emergencyContactValidatorProvider,
      Provider<EmergencyContactViewModelBuilder> emergencyContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
    this.emergencyContactValidatorProvider = emergencyContactValidatorProvider;
    this.emergencyContactViewModelBuilderProvider = emergencyContactViewModelBuilderProvider;
    this.changeOrderContactInfoRequestBuilderProvider = changeOrderContactInfoRequestBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  /**
   * Every call resolves every provider once and builds a new presenter. Providers are read top to
   * bottom, so any work their bindings do runs in that order, starting with trip state and ending
   * with analytics.
   */
  @Override
  public EmergencyContactPresenter get() {
    return new EmergencyContactPresenter(
        tripsStateProvider.get(),
        tripsManagerProvider.get(),
        localizationUtilsProvider.get(),
        getPhoneCodesUseCaseProvider.get(),
        emergencyContactValidatorProvider.get(),
        emergencyContactViewModelBuilderProvider.get(),
        changeOrderContactInfoRequestBuilderProvider.get(),
        ibAnalyticsManagerProvider.get());
  }

  /**
   * The providers are kept as given and not called here. A null or failing provider only surfaces
   * later, when get() dereferences it.
   */
  public static EmergencyContactPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<EmergencyContactValidator> emergencyContactValidatorProvider,
      Provider<EmergencyContactViewModelBuilder> emergencyContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new EmergencyContactPresenter_Factory(
        tripsStateProvider,
        tripsManagerProvider,
        localizationUtilsProvider,
        getPhoneCodesUseCaseProvider,
        emergencyContactValidatorProvider,
        emergencyContactViewModelBuilderProvider,
        changeOrderContactInfoRequestBuilderProvider,
        ibAnalyticsManagerProvider);
  }

  /** Proxies {@link EmergencyContactPresenter#EmergencyContactPresenter}. */
  public static EmergencyContactPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager, LocalizationUtils localizationUtils,
      GetPhoneCodesUseCase getPhoneCodesUseCase,
      EmergencyContactValidator emergencyContactValidator,
      EmergencyContactViewModelBuilder emergencyContactViewModelBuilder,
      ChangeOrderContactInfoRequestBuilder changeOrderContactInfoRequestBuilder,
      IBAnalyticsManager ibAnalyticsManager) {
    // Builds the presenter without providers, so the caller owns the eight arguments; they go to
    // the constructor in the same order get() uses.
    return new EmergencyContactPresenter(tripsState, tripsManager, localizationUtils, getPhoneCodesUseCase, emergencyContactValidator, emergencyContactViewModelBuilder, changeOrderContactInfoRequestBuilder, ibAnalyticsManager);
  }
}
