/*
 * Builds a BookingPriceBreakdownPresenter from thirteen dependencies, each held as a javax.inject
 * Provider. The constructor and the static create method only store these providers. Each call to
 * get() asks every provider for a value and passes the results to newInstance, which calls the
 * presenter constructor with the same argument order. The factory holds no state beyond its final
 * provider fields, so each get() call builds a separate presenter.
 */
package com.quanorex.common.priceBreakdown.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.android.domain.useCases.payment.GetCardInfoUseCase;
import com.quanorex.android.domain.useCases.payment.GetCreditCardsFeeUseCase;
import com.quanorex.android.domain.useCases.points.GetPointsSummaryUseCase;
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.priceBreakdown.logic.viewModels.builders.PriceBreakdownViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can be supplied wherever a
 * Provider<BookingPriceBreakdownPresenter> is expected.
 */
public final class BookingPriceBreakdownPresenter_Factory implements Factory<BookingPriceBreakdownPresenter> {
  /**
   * The fields keep Provider objects rather than resolved values, so no dependency is obtained
   * until get() runs.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider;

  private final Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

  private final Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider;

  private final Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  /**
   * Only stores the thirteen providers and calls get() on none of them, so creating the factory
   * does not resolve any dependency; nulls are not checked here.
   */
  public BookingPriceBreakdownPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider,
      Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.priceBreakdownViewModelBuilderProvider = priceBreakdownViewModelBuilderProvider;
    this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    this.summaryPointsInfoBuilderProvider = summaryPointsInfoBuilderProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.getCardInfoUseCaseProvider = getCardInfoUseCaseProvider;
    this.getCreditCardsFeeUseCaseProvider = getCreditCardsFeeUseCaseProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
  }

  @Override
  public BookingPriceBreakdownPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in this order on each
    // call. Whether two presenters share a dependency instance depends on how that Provider is
    // scoped, not on this factory.
    return newInstance(localizationUtilsProvider.get(), ancillariesManagerProvider.get(), suitableForAncillariesStateProvider.get(), suitableForPaymentManagerProvider.get(), ibAnalyticsManagerProvider.get(), iBAnalyticsManagerHelperProvider.get(), priceBreakdownViewModelBuilderProvider.get(), getPointsSummaryUseCaseProvider.get(), summaryPointsInfoBuilderProvider.get(), deleteAncillaryUseCaseProvider.get(), getCardInfoUseCaseProvider.get(), getCreditCardsFeeUseCaseProvider.get(), getBookingMarketPreferenceUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. All thirteen parameter types are
   * distinct, so passing providers in the wrong position fails to compile rather than silently
   * swapping dependencies.
   */
  public static BookingPriceBreakdownPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<PriceBreakdownViewModelBuilder> priceBreakdownViewModelBuilderProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider,
      Provider<GetCreditCardsFeeUseCase> getCreditCardsFeeUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider) {
    return new BookingPriceBreakdownPresenter_Factory(localizationUtilsProvider, ancillariesManagerProvider, suitableForAncillariesStateProvider, suitableForPaymentManagerProvider, ibAnalyticsManagerProvider, iBAnalyticsManagerHelperProvider, priceBreakdownViewModelBuilderProvider, getPointsSummaryUseCaseProvider, summaryPointsInfoBuilderProvider, deleteAncillaryUseCaseProvider, getCardInfoUseCaseProvider, getCreditCardsFeeUseCaseProvider, getBookingMarketPreferenceUseCaseProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved, so it
   * can be called directly with hand-made dependencies.
   */
  public static BookingPriceBreakdownPresenter newInstance(LocalizationUtils localizationUtils,
      AncillariesManager ancillariesManager, SuitableForAncillariesState suitableForAncillariesState,
      SuitableForPaymentManager suitableForPaymentManager, IBAnalyticsManager ibAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper,
      PriceBreakdownViewModelBuilder priceBreakdownViewModelBuilder,
      GetPointsSummaryUseCase getPointsSummaryUseCase, SummaryPointsInfoBuilder summaryPointsInfoBuilder,
      DeleteAncillaryUseCase deleteAncillaryUseCase, GetCardInfoUseCase getCardInfoUseCase,
      GetCreditCardsFeeUseCase getCreditCardsFeeUseCase,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase) {
    // The argument order must match the BookingPriceBreakdownPresenter constructor. Adding or
    // removing a presenter dependency means updating the fields, the constructor, create, get and
    // this method together.
    return new BookingPriceBreakdownPresenter(localizationUtils, ancillariesManager, suitableForAncillariesState, suitableForPaymentManager, ibAnalyticsManager, iBAnalyticsManagerHelper, priceBreakdownViewModelBuilder, getPointsSummaryUseCase, summaryPointsInfoBuilder, deleteAncillaryUseCase, getCardInfoUseCase, getCreditCardsFeeUseCase, getBookingMarketPreferenceUseCase);
  }
}
