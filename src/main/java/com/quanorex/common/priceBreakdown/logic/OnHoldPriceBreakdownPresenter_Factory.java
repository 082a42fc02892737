/*
 * Builds an OnHoldPriceBreakdownPresenter from five dependencies held as javax.inject Providers.
 * The constructor and create only store the providers. get() resolves each provider and forwards
 * the values to newInstance, which calls the presenter constructor, so every get() call yields a
 * separate presenter.
 */
package com.quanorex.common.priceBreakdown.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnHoldPriceBreakdownPresenter_Factory implements Factory<OnHoldPriceBreakdownPresenter> {
  private final Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  /**
   * Supplies the SuitableForAncillariesState that is passed to the presenter as its fourth
   * argument.
   */
  private final Provider<SuitableForAncillariesState> hasAncillariesStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Stores the providers without resolving them, so building this factory obtains no dependency.
   */
  public OnHoldPriceBreakdownPresenter_Factory(
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.priceBreakdownViewModelBuilderProvider = priceBreakdownViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.hasAncillariesStateProvider = hasAncillariesStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public OnHoldPriceBreakdownPresenter get() {
    // Providers are queried left to right in the presenter's parameter order. Sharing of instances
    // between presenters depends on each Provider's scope.
    return newInstance(priceBreakdownViewModelBuilderProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerHelperProvider.get(), hasAncillariesStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static OnHoldPriceBreakdownPresenter_Factory create(
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new OnHoldPriceBreakdownPresenter_Factory(priceBreakdownViewModelBuilderProvider, localizationUtilsProvider, iBAnalyticsManagerHelperProvider, hasAncillariesStateProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Takes already-resolved values, so a presenter can be built without any providers. The argument
   * order must stay in step with the OnHoldPriceBreakdownPresenter constructor, and any change
   * there also requires changes to the fields, the constructor, create and get.
   */
  public static OnHoldPriceBreakdownPresenter newInstance(
      PriceBreakdownViewModelBuilder priceBreakdownViewModelBuilder,
      LocalizationUtils localizationUtils, IBAnalyticsManagerHelper iBAnalyticsManagerHelper,
      SuitableForAncillariesState hasAncillariesState, IBAnalyticsManager iBAnalyticsManager) {
    return new OnHoldPriceBreakdownPresenter(priceBreakdownViewModelBuilder, localizationUtils, iBAnalyticsManagerHelper, hasAncillariesState, iBAnalyticsManager);
  }
}
