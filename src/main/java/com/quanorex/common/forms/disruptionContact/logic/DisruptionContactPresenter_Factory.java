/*
 * Builds DisruptionContactPresenter instances from eight providers: trips state, the trips
 * manager, localization, phone-code lookup, a contact validator, a view-model builder, a request
 * builder for changing order contact info, and analytics. create only records the providers. get
 * resolves all eight at call time, and newInstance passes them positionally into the constructor.
 * The fields, create, get and newInstance use the same order, so a constructor change has to be
 * followed in all four places.
 */
package com.quanorex.common.forms.disruptionContact.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.common.forms.disruptionContact.logic.viewModel.DisruptionContactViewModelBuilder;
import com.quanorex.common.forms.net.request.builder.ChangeOrderContactInfoRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisruptionContactPresenter_Factory implements Factory<DisruptionContactPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  private final Provider<DisruptionContactValidator> disruptionContactValidatorProvider;

  private final Provider<DisruptionContactViewModelBuilder> disruptionContactViewModelBuilderProvider;

  private final Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * Private, so the only way in is create; no provider is invoked here, and building the factory
   * only stores references.
   */
  private DisruptionContactPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<DisruptionContactValidator> disruptionContactValidatorProvider,
      Provider<DisruptionContactViewModelBuilder> disruptionContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
    this.disruptionContactValidatorProvider = disruptionContactValidatorProvider;
    this.disruptionContactViewModelBuilderProvider = disruptionContactViewModelBuilderProvider;
    this.changeOrderContactInfoRequestBuilderProvider = changeOrderContactInfoRequestBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public DisruptionContactPresenter get() {
    // Providers are called left to right in constructor order; if one throws, the later ones are
    // not resolved and no presenter is created. Each successful call yields a distinct presenter
    // because newInstance always runs the constructor.
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), localizationUtilsProvider.get(), getPhoneCodesUseCaseProvider.get(), disruptionContactValidatorProvider.get(), disruptionContactViewModelBuilderProvider.get(), changeOrderContactInfoRequestBuilderProvider.get(), ibAnalyticsManagerProvider.get());
  }

  /**
   * Takes providers rather than values, so dependencies such as trips state are read when a
   * presenter is requested, not when the graph is wired.
   */
  public static DisruptionContactPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<DisruptionContactValidator> disruptionContactValidatorProvider,
      Provider<DisruptionContactViewModelBuilder> disruptionContactViewModelBuilderProvider,
      Provider<ChangeOrderContactInfoRequestBuilder> changeOrderContactInfoRequestBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider) {
    return new DisruptionContactPresenter_Factory(tripsStateProvider, tripsManagerProvider, localizationUtilsProvider, getPhoneCodesUseCaseProvider, disruptionContactValidatorProvider, disruptionContactViewModelBuilderProvider, changeOrderContactInfoRequestBuilderProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Needs no providers and can build the presenter from collaborators created by hand; the
   * argument order must follow the constructor's.
   */
  public static DisruptionContactPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager, LocalizationUtils localizationUtils,
      GetPhoneCodesUseCase getPhoneCodesUseCase,
      DisruptionContactValidator disruptionContactValidator,
      DisruptionContactViewModelBuilder disruptionContactViewModelBuilder,
      ChangeOrderContactInfoRequestBuilder changeOrderContactInfoRequestBuilder,
      IBAnalyticsManager ibAnalyticsManager) {
    return new DisruptionContactPresenter(tripsState, tripsManager, localizationUtils, getPhoneCodesUseCase, disruptionContactValidator, disruptionContactViewModelBuilder, changeOrderContactInfoRequestBuilder, ibAnalyticsManager);
  }
}
