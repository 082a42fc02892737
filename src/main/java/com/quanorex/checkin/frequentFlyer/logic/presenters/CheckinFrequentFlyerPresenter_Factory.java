/*
 * Dagger factory producing CheckinFrequentFlyerPresenter objects from nine providers. A factory is
 * obtained through create, which only stores the providers. Each get call then reads one value
 * from every provider and passes them to newInstance, which invokes the presenter constructor. The
 * providers are the only state kept, so each get yields a fresh presenter, while the sharing of
 * its dependencies follows each provider's own scope.
 */
package com.quanorex.checkin.frequentFlyer.logic.presenters;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.checkin.frequentFlyer.logic.state.FrequentFlyerPresenterStateBuilder;
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.services.pacc.requests.builders.UpdateAdditionalInfoRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckinFrequentFlyerPresenter_Factory implements Factory<CheckinFrequentFlyerPresenter> {
  /**
   * Provider fields follow the order of the presenter's constructor parameters, which get keeps
   * when it forwards their values.
   */
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider;

  private final Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  /**
   * Supplies the check-in state, passed eighth, ahead of the presenter state builder, unlike the
   * air shuttle factory where the state comes last.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider;

  /**
   * Reachable only through create; storing the providers here resolves none of them, so dependency
   * lookup waits until get.
   */
  private CheckinFrequentFlyerPresenter_Factory(Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider,
      Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider) {
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.updateAdditionalInfoRequestBuilderProvider = updateAdditionalInfoRequestBuilderProvider;
    this.frequentFlyerViewModelBuilderProvider = frequentFlyerViewModelBuilderProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.checkinStateProvider = checkinStateProvider;
    this.frequentFlyerPresenterStateBuilderProvider = frequentFlyerPresenterStateBuilderProvider;
  }

  /**
   * Calls get on each of the nine providers in order on every invocation and hands the results to
   * newInstance; any exception from a provider aborts the build and propagates to the caller.
   */
  @Override
  public CheckinFrequentFlyerPresenter get() {
    return newInstance(commonsManagerProvider.get(),
        checkinManagerProvider.get(), updateAdditionalInfoRequestBuilderProvider.get(),
        frequentFlyerViewModelBuilderProvider.get(), validationUtilsProvider.get(),
        localizationUtilsProvider.get(), ibAnalyticsManagerProvider.get(),
        checkinStateProvider.get(), frequentFlyerPresenterStateBuilderProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without calling them; every parameter is passed by
   * position, so the order here has to match the private constructor.
   */
  public static CheckinFrequentFlyerPresenter_Factory create(
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UpdateAdditionalInfoRequestBuilder> updateAdditionalInfoRequestBuilderProvider,
      Provider<FrequentFlyerViewModelBuilder> frequentFlyerViewModelBuilderProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<CheckinState> checkinStateProvider,
      Provider<FrequentFlyerPresenterStateBuilder> frequentFlyerPresenterStateBuilderProvider) {
    return new CheckinFrequentFlyerPresenter_Factory(commonsManagerProvider, checkinManagerProvider,
        updateAdditionalInfoRequestBuilderProvider, frequentFlyerViewModelBuilderProvider,
        validationUtilsProvider, localizationUtilsProvider, ibAnalyticsManagerProvider,
        checkinStateProvider, frequentFlyerPresenterStateBuilderProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies and needs no providers; no
   * argument is checked before the constructor call.
   */
  public static CheckinFrequentFlyerPresenter newInstance(CommonsManager commonsManager,
      CheckinManager checkinManager,
      UpdateAdditionalInfoRequestBuilder updateAdditionalInfoRequestBuilder,
      FrequentFlyerViewModelBuilder frequentFlyerViewModelBuilder, ValidationUtils validationUtils,
      LocalizationUtils localizationUtils, IBAnalyticsManager ibAnalyticsManager,
      CheckinState checkinState,
      FrequentFlyerPresenterStateBuilder frequentFlyerPresenterStateBuilder) {
    // Forwards each argument in the position it was received, with checkinState eighth and the
    // state builder ninth.
    return new CheckinFrequentFlyerPresenter(commonsManager, checkinManager,
        updateAdditionalInfoRequestBuilder, frequentFlyerViewModelBuilder, validationUtils,
        localizationUtils, ibAnalyticsManager, checkinState, frequentFlyerPresenterStateBuilder);
  }
}
