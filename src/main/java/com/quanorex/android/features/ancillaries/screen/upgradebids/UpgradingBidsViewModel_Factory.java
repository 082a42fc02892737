/*
 * Supplies UpgradingBidsViewModel instances to Dagger from nine dependency providers. create
 * stores the providers in a factory object. get resolves each provider once, in a fixed order, and
 * hands the nine values to newInstance. newInstance is the one place that calls the view model
 * constructor, so code outside Dagger can also build a view model from plain objects. The factory
 * keeps no state beyond the providers, which are final and set once.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillariesUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.RefreshAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.bids.DeleteBidAndRefreshUseCase;
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillariesForCkiUseCase;
import com.quanorex.android.features.ancillaries.builder.MMBPaymentDataBridgeBuilder;
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidUiModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so a component can hold it as the provider of the view model.
 */
public final class UpgradingBidsViewModel_Factory implements Factory<UpgradingBidsViewModel> {
  /**
   * Providers are kept rather than resolved values, so each view model gets whatever the bindings
   * hand out at the moment get runs.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<UpgradeBidUiModelBuilder> upgradeBidUiModelBuilderProvider;

  private final Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider;

  private final Provider<RefreshAncillarySummaryUseCase> refreshAncillarySummaryUseCaseProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<MMBPaymentDataBridgeBuilder> mmbPaymentDataBridgeBuilderProvider;

  private final Provider<DeleteBidAndRefreshUseCase> deleteBidAndRefreshUseCaseProvider;

  private final Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider;

  private final Provider<UpgradingBidAnalytics> upgradingBidAnalyticsProvider;

  /**
   * Private, so instances come only from create, which keeps the parameter order in one place.
   */
  private UpgradingBidsViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<UpgradeBidUiModelBuilder> upgradeBidUiModelBuilderProvider,
      Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider,
      Provider<RefreshAncillarySummaryUseCase> refreshAncillarySummaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<MMBPaymentDataBridgeBuilder> mmbPaymentDataBridgeBuilderProvider,
      Provider<DeleteBidAndRefreshUseCase> deleteBidAndRefreshUseCaseProvider,
      Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider,
      Provider<UpgradingBidAnalytics> upgradingBidAnalyticsProvider) {
    // Stored without null checks, so a null provider shows up only when get dereferences it.
    this.parameterServiceProvider = parameterServiceProvider;
    this.upgradeBidUiModelBuilderProvider = upgradeBidUiModelBuilderProvider;
    this.getAncillariesUseCaseProvider = getAncillariesUseCaseProvider;
    this.refreshAncillarySummaryUseCaseProvider = refreshAncillarySummaryUseCaseProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.mmbPaymentDataBridgeBuilderProvider = mmbPaymentDataBridgeBuilderProvider;
    this.deleteBidAndRefreshUseCaseProvider = deleteBidAndRefreshUseCaseProvider;
    this.getAncillariesForCkiUseCaseProvider = getAncillariesForCkiUseCaseProvider;
    this.upgradingBidAnalyticsProvider = upgradingBidAnalyticsProvider;
  }

  @Override
  public UpgradingBidsViewModel get() {
    // Resolves the providers in constructor order. If any provider throws, no view model is built
    // and the exception reaches the caller. Each call builds a new view model, since nothing here
    // caches the result.
    return newInstance(parameterServiceProvider.get(), upgradeBidUiModelBuilderProvider.get(), getAncillariesUseCaseProvider.get(), refreshAncillarySummaryUseCaseProvider.get(), addAncillaryUseCaseProvider.get(), mmbPaymentDataBridgeBuilderProvider.get(), deleteBidAndRefreshUseCaseProvider.get(), getAncillariesForCkiUseCaseProvider.get(), upgradingBidAnalyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and newInstance. Adding or removing a
   * dependency means changing the fields, constructor, get, create and newInstance together,
   * keeping that order.
   */
  public static UpgradingBidsViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<UpgradeBidUiModelBuilder> upgradeBidUiModelBuilderProvider,
      Provider<GetAncillariesUseCase> getAncillariesUseCaseProvider,
      Provider<RefreshAncillarySummaryUseCase> refreshAncillarySummaryUseCaseProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<MMBPaymentDataBridgeBuilder> mmbPaymentDataBridgeBuilderProvider,
      Provider<DeleteBidAndRefreshUseCase> deleteBidAndRefreshUseCaseProvider,
      Provider<GetAncillariesForCkiUseCase> getAncillariesForCkiUseCaseProvider,
      Provider<UpgradingBidAnalytics> upgradingBidAnalyticsProvider) {
    return new UpgradingBidsViewModel_Factory(parameterServiceProvider, upgradeBidUiModelBuilderProvider, getAncillariesUseCaseProvider, refreshAncillarySummaryUseCaseProvider, addAncillaryUseCaseProvider, mmbPaymentDataBridgeBuilderProvider, deleteBidAndRefreshUseCaseProvider, getAncillariesForCkiUseCaseProvider, upgradingBidAnalyticsProvider);
  }

  /**
   * Static, so callers can build the view model directly from resolved objects without providers.
   * The argument order must match the UpgradingBidsViewModel constructor.
   */
  public static UpgradingBidsViewModel newInstance(ParameterService parameterService,
      UpgradeBidUiModelBuilder upgradeBidUiModelBuilder,
      GetAncillariesUseCase getAncillariesUseCase,
      RefreshAncillarySummaryUseCase refreshAncillarySummaryUseCase,
      AddAncillaryUseCase addAncillaryUseCase,
      MMBPaymentDataBridgeBuilder mmbPaymentDataBridgeBuilder,
      DeleteBidAndRefreshUseCase deleteBidAndRefreshUseCase,
      GetAncillariesForCkiUseCase getAncillariesForCkiUseCase,
      UpgradingBidAnalytics upgradingBidAnalytics) {
    return new UpgradingBidsViewModel(parameterService, upgradeBidUiModelBuilder, getAncillariesUseCase, refreshAncillarySummaryUseCase, addAncillaryUseCase, mmbPaymentDataBridgeBuilder, deleteBidAndRefreshUseCase, getAncillariesForCkiUseCase, upgradingBidAnalytics);
  }
}
