/*
 * Dagger factory that creates a CheckinPriceBreakdownPresenter from seven providers. They cover
 * ancillary eligibility state, localization, analytics, the ancillaries manager, a price-breakdown
 * view-model builder and an ancillary delete use case. get resolves all seven and passes the
 * values to newInstance, which calls the presenter constructor. Every get yields a new presenter,
 * while each dependency is reused only as far as its own provider is scoped.
 */
package com.quanorex.checkin.presenters;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinPriceBreakdownPresenter_Factory implements Factory<CheckinPriceBreakdownPresenter> {
  /**
   * Providers stay unresolved, so each dependency is fetched only when a presenter is requested,
   * not when the factory is built.
   */
  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  public CheckinPriceBreakdownPresenter_Factory(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.priceBreakdownViewModelBuilderProvider = priceBreakdownViewModelBuilderProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
  }

  @Override
  public CheckinPriceBreakdownPresenter get() {
    // Providers are resolved left to right in constructor order on each call. If one of them
    // throws, construction stops before any presenter exists.
    return newInstance(suitableForAncillariesStateProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), ancillariesManagerProvider.get(), priceBreakdownViewModelBuilderProvider.get(), deleteAncillaryUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that a component uses to wire this factory. It keeps no
   * cache, so two create calls give two independent factories.
   */
  public static CheckinPriceBreakdownPresenter_Factory create(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    return new CheckinPriceBreakdownPresenter_Factory(suitableForAncillariesStateProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, ancillariesManagerProvider, priceBreakdownViewModelBuilderProvider, deleteAncillaryUseCaseProvider);
  }

  /**
   * Public path for building the presenter from ready values, such as test doubles, without
   * providers. Adding or reordering a presenter dependency means changing this signature, get,
   * create, the constructor and the fields together.
   */
  public static CheckinPriceBreakdownPresenter newInstance(
      SuitableForAncillariesState suitableForAncillariesState,
      LocalizationUtils localizationUtils, IBAnalyticsManager iBAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper, AncillariesManager ancillariesManager,
      PriceBreakdownViewModelBuilder priceBreakdownViewModelBuilder,
      DeleteAncillaryUseCase deleteAncillaryUseCase) {
    return new CheckinPriceBreakdownPresenter(suitableForAncillariesState, localizationUtils, iBAnalyticsManager, iBAnalyticsManagerHelper, ancillariesManager, priceBreakdownViewModelBuilder, deleteAncillaryUseCase);
  }
}
