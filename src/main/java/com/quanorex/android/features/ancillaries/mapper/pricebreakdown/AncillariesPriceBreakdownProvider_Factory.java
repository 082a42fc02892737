/*
 * Builds AncillariesPriceBreakdownProvider objects for Dagger from six dependency providers.
 * create stores the providers in a new factory. get resolves every one of them at call time and
 * passes the results to newInstance, which calls the constructor. newInstance can also be called
 * directly with ready objects, which skips the providers entirely.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.analytics.cartmanager.CartManager;
import com.quanorex.android.domain.common.useCases.ancillary.RemoveItemBookingBreakdownUseCase;
import com.quanorex.android.features.ancillaries.analytics.ViewItemListFromAncillariesSummaryMapper;
import com.quanorex.android.features.ancillaries.helper.DeleteAncillaryRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillariesPriceBreakdownProvider_Factory implements Factory<AncillariesPriceBreakdownProvider> {
  private final Provider<RemoveItemBookingBreakdownUseCase> removeItemBookingBreakdownUseCaseProvider;

  private final Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider;

  private final Provider<AncillariesPriceBreakdownInfoMapper> ancillariesPriceBreakdownInfoMapperProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Supplies the ViewItemListFromAncillariesSummaryMapper, which reaches newInstance and the
   * constructor under the name analyticsAncillarySummary.
   */
  private final Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider;

  private AncillariesPriceBreakdownProvider_Factory(
      Provider<RemoveItemBookingBreakdownUseCase> removeItemBookingBreakdownUseCaseProvider,
      Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider,
      Provider<AncillariesPriceBreakdownInfoMapper> ancillariesPriceBreakdownInfoMapperProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider) {
    // All six providers have distinct generic types, so assigning one to the wrong field would not
    // compile. Each field is set once here and never replaced.
    this.removeItemBookingBreakdownUseCaseProvider = removeItemBookingBreakdownUseCaseProvider;
    this.deleteAncillaryRequestBuilderProvider = deleteAncillaryRequestBuilderProvider;
    this.ancillariesPriceBreakdownInfoMapperProvider = ancillariesPriceBreakdownInfoMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.analyticsAncillarySummaryProvider = analyticsAncillarySummaryProvider;
  }

  @Override
  public AncillariesPriceBreakdownProvider get() {
    // Providers are resolved left to right in constructor order on every call. If one throws, the
    // exception propagates and the providers after it are not queried. No instance is cached, so
    // each call constructs a new AncillariesPriceBreakdownProvider.
    return newInstance(removeItemBookingBreakdownUseCaseProvider.get(), deleteAncillaryRequestBuilderProvider.get(), ancillariesPriceBreakdownInfoMapperProvider.get(), analyticsManagerProvider.get(), cartManagerProvider.get(), analyticsAncillarySummaryProvider.get());
  }

  /**
   * No argument is checked. A null provider is stored as is and fails with a NullPointerException
   * only when get dereferences it.
   */
  public static AncillariesPriceBreakdownProvider_Factory create(
      Provider<RemoveItemBookingBreakdownUseCase> removeItemBookingBreakdownUseCaseProvider,
      Provider<DeleteAncillaryRequestBuilder> deleteAncillaryRequestBuilderProvider,
      Provider<AncillariesPriceBreakdownInfoMapper> ancillariesPriceBreakdownInfoMapperProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ViewItemListFromAncillariesSummaryMapper> analyticsAncillarySummaryProvider) {
    return new AncillariesPriceBreakdownProvider_Factory(removeItemBookingBreakdownUseCaseProvider, deleteAncillaryRequestBuilderProvider, ancillariesPriceBreakdownInfoMapperProvider, analyticsManagerProvider, cartManagerProvider, analyticsAncillarySummaryProvider);
  }

  /**
   * The positional order here must stay in step with the AncillariesPriceBreakdownProvider
   * constructor. The analytics manager is typed as IBAnalyticsManagerInterface, and the last
   * argument is the view-item-list mapper.
   */
  public static AncillariesPriceBreakdownProvider newInstance(
      RemoveItemBookingBreakdownUseCase removeItemBookingBreakdownUseCase,
      DeleteAncillaryRequestBuilder deleteAncillaryRequestBuilder,
      AncillariesPriceBreakdownInfoMapper ancillariesPriceBreakdownInfoMapper,
      IBAnalyticsManagerInterface analyticsManager, CartManager cartManager,
      ViewItemListFromAncillariesSummaryMapper analyticsAncillarySummary) {
    return new AncillariesPriceBreakdownProvider(removeItemBookingBreakdownUseCase, deleteAncillaryRequestBuilder, ancillariesPriceBreakdownInfoMapper, analyticsManager, cartManager, analyticsAncillarySummary);
  }
}
