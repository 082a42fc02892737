/*
 * Builds MMBPriceBreakdownPresenter for Dagger. The factory holds seven providers. Each get()
 * takes one value from every provider and passes the seven values, in constructor order, to
 * newInstance, which calls the presenter constructor. The static create method builds a factory
 * from a set of providers, and newInstance can be called directly when the dependencies are
 * already at hand. The final provider references are the only state, so whether get() yields
 * shared or fresh dependencies depends on how each provider is bound.
 */
package com.quanorex.trips.mmbPriceBreakdown.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can request presenters on demand; the class keeps no
 * cache, so two get() calls produce two distinct presenter objects.
 */
public final class MMBPriceBreakdownPresenter_Factory implements Factory<MMBPriceBreakdownPresenter> {
  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  /**
   * Supplies a PriceBreakdownViewModelBuilder despite the field name; it feeds the constructor
   * parameter that newInstance names priceBreakdownViewModel.
   */
  private final Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when get() calls
   * it and fails with a NullPointerException.
   */
  public MMBPriceBreakdownPresenter_Factory(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.priceBreakdownViewModelProvider = priceBreakdownViewModelProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
  }

  @Override
  public MMBPriceBreakdownPresenter get() {
    // Providers are queried left to right in field order, so any side effects of creating
    // dependencies happen in that order; the argument order must match the presenter constructor
    // exactly.
    return newInstance(suitableForAncillariesStateProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), ancillariesManagerProvider.get(), priceBreakdownViewModelProvider.get(), deleteAncillaryUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for wiring code.
   */
  public static MMBPriceBreakdownPresenter_Factory create(
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider) {
    return new MMBPriceBreakdownPresenter_Factory(suitableForAncillariesStateProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, ancillariesManagerProvider, priceBreakdownViewModelProvider, deleteAncillaryUseCaseProvider);
  }

  public static MMBPriceBreakdownPresenter newInstance(
      SuitableForAncillariesState suitableForAncillariesState,
      LocalizationUtils localizationUtils, IBAnalyticsManager IBAnalyticsManager,
      IBAnalyticsManagerHelper IBAnalyticsManagerHelper, AncillariesManager ancillariesManager,
      PriceBreakdownViewModelBuilder priceBreakdownViewModel,
      DeleteAncillaryUseCase deleteAncillaryUseCase) {
    return new MMBPriceBreakdownPresenter(suitableForAncillariesState, localizationUtils, IBAnalyticsManager, IBAnalyticsManagerHelper, ancillariesManager, priceBreakdownViewModel, deleteAncillaryUseCase);
  }
}
