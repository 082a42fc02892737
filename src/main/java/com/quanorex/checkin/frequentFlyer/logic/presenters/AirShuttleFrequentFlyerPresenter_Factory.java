/*
 * Dagger factory that builds AirShuttleFrequentFlyerPresenter instances from nine injected
 * providers. create wraps the providers in a factory. get pulls one value from each provider in
 * declaration order and hands them to newInstance, which calls the presenter constructor directly.
 * The factory keeps no state beyond the final provider references, so every get call produces a
 * new presenter, while whether its dependencies are shared depends on how each provider is scoped.
 */
package com.quanorex.checkin.frequentFlyer.logic.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder;
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AirShuttleFrequentFlyerPresenter_Factory implements Factory<AirShuttleFrequentFlyerPresenter> {
  /**
   * One provider per presenter dependency, declared in the same order as the presenter's
   * constructor parameters, which get relies on when it forwards the values.
   */
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider;

  private final Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider;

  /**
   * Supplies the air shuttle flow state, the ninth and last constructor argument, whereas the
   * check-in factory passes its state before the state builder.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  /**
   * Private, so instances come only through create; it only stores the providers and calls none of
   * them, so no dependency is resolved until get runs.
   */
  private AirShuttleFrequentFlyerPresenter_Factory(
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider,
      Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider,
      Provider<AirShuttleState> airShuttleStateProvider) {
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.updateAdditionalInfoRequestBuilderProvider = updateAdditionalInfoRequestBuilderProvider;
    this.frequentFlyerViewModelBuilderProvider = frequentFlyerViewModelBuilderProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.frequentFlyerPresenterStateBuilderProvider = frequentFlyerPresenterStateBuilderProvider;
    this.airShuttleStateProvider = airShuttleStateProvider;
  }

  /**
   * Resolves every dependency on each call by invoking get on all nine providers, left to right,
   * then delegates to newInstance; if a provider throws there, construction stops and the
   * exception reaches the caller.
   */
  @Override
  public AirShuttleFrequentFlyerPresenter get() {
    return newInstance(
        commonsManagerProvider.get(),
        checkinManagerProvider.get(),
        updateAdditionalInfoRequestBuilderProvider.get(),
        frequentFlyerViewModelBuilderProvider.get(),
        validationUtilsProvider.get(),
        localizationUtilsProvider.get(),
        ibAnalyticsManagerProvider.get(),
        frequentFlyerPresenterStateBuilderProvider.get(),
        airShuttleStateProvider.get());
  }

  /**
   * Static entry point for building the factory; the nine providers are passed on by position, so
   * callers must keep the order shown here.
   */
  public static AirShuttleFrequentFlyerPresenter_Factory create(
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider,
      Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider,
      Provider<AirShuttleState> airShuttleStateProvider) {
    return new AirShuttleFrequentFlyerPresenter_Factory(
        commonsManagerProvider,
        checkinManagerProvider,
        updateAdditionalInfoRequestBuilderProvider,
        frequentFlyerViewModelBuilderProvider,
        validationUtilsProvider,
        localizationUtilsProvider,
        ibAnalyticsManagerProvider,
        frequentFlyerPresenterStateBuilderProvider,
        airShuttleStateProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies without going through any provider, so
   * it can also be called directly with hand-made instances; no argument is checked for null here.
   */
  public static AirShuttleFrequentFlyerPresenter newInstance(CommonsManager commonsManager,
      CheckinManager checkinManager,
      UpdateAdditionalInfoRequestBuilder updateAdditionalInfoRequestBuilder,
      FrequentFlyerViewModelBuilder frequentFlyerViewModelBuilder, ValidationUtils validationUtils,
      LocalizationUtils localizationUtils, IBAnalyticsManager ibAnalyticsManager,
      FrequentFlyerPresenterStateBuilder frequentFlyerPresenterStateBuilder,
      AirShuttleState airShuttleState) {
    // Arguments reach the presenter constructor in the same positions they arrive in, with
    // airShuttleState last.
    return new AirShuttleFrequentFlyerPresenter(commonsManager, checkinManager,
        updateAdditionalInfoRequestBuilder, frequentFlyerViewModelBuilder, validationUtils,
        localizationUtils, ibAnalyticsManager, frequentFlyerPresenterStateBuilder, airShuttleState);
  }
}
