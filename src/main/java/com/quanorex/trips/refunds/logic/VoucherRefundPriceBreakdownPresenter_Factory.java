/*
 * Builds VoucherRefundPriceBreakdownPresenter instances for Dagger from providers of trip state,
 * the trips manager, localization and a VoucherRefundPriceBreakdownViewModelBuilder. The create
 * method stores the four providers. Each get call pulls one value from every provider and hands
 * them to newInstance. The view model builder comes from its own provider, which
 * VoucherRefundPriceBreakdownViewModelBuilder_Factory can supply, so asking for a presenter can
 * also construct a new builder.
 */
package com.quanorex.trips.refunds.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherRefundPriceBreakdownPresenter_Factory implements Factory<VoucherRefundPriceBreakdownPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Supplies the builder the presenter uses; if it is bound to the builder factory, each get here
   * produces a separate builder.
   */
  private final Provider<VoucherRefundPriceBreakdownViewModelBuilder> voucherRefundPriceBreakdownViewModelBuilderProvider;

  private VoucherRefundPriceBreakdownPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<VoucherRefundPriceBreakdownViewModelBuilder> voucherRefundPriceBreakdownViewModelBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.voucherRefundPriceBreakdownViewModelBuilderProvider = voucherRefundPriceBreakdownViewModelBuilderProvider;
  }

  /**
   * Returns a newly constructed presenter every time; the four dependencies are fetched again on
   * each call.
   */
  @Override
  public VoucherRefundPriceBreakdownPresenter get() {
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), localizationUtilsProvider.get(), voucherRefundPriceBreakdownViewModelBuilderProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static VoucherRefundPriceBreakdownPresenter_Factory create(
      Provider<TripsState> tripsStateProvider, Provider<TripsManager> tripsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<VoucherRefundPriceBreakdownViewModelBuilder> voucherRefundPriceBreakdownViewModelBuilderProvider) {
    return new VoucherRefundPriceBreakdownPresenter_Factory(tripsStateProvider, tripsManagerProvider, localizationUtilsProvider, voucherRefundPriceBreakdownViewModelBuilderProvider);
  }

  /**
   * Arguments go positionally in the order state, manager, localization, builder, matching the
   * presenter constructor's parameters.
   */
  public static VoucherRefundPriceBreakdownPresenter newInstance(TripsState tripsState,
      TripsManager tripsManager, LocalizationUtils localizationUtils,
      VoucherRefundPriceBreakdownViewModelBuilder voucherRefundPriceBreakdownViewModelBuilder) {
    return new VoucherRefundPriceBreakdownPresenter(tripsState, tripsManager, localizationUtils, voucherRefundPriceBreakdownViewModelBuilder);
  }
}
