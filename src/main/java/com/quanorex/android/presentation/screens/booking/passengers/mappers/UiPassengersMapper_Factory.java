/*
 * Builds UiPassengersMapper objects for Dagger from two providers, one for PriceBreakdownHelper
 * and one for SliceAndSegmentTitleUtils. create stores both providers, and each get reads them and
 * passes the results to newInstance, which calls the two-argument constructor.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers;

import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper;
import com.quanorex.android.presentation.utils.SliceAndSegmentTitleUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiPassengersMapper_Factory implements Factory<UiPassengersMapper> {
  private final Provider<PriceBreakdownHelper> priceBreakdownHelperProvider;

  private final Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider;

  private UiPassengersMapper_Factory(Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider) {
    this.priceBreakdownHelperProvider = priceBreakdownHelperProvider;
    this.sliceAndSegmentTitleUtilsProvider = sliceAndSegmentTitleUtilsProvider;
  }

  @Override
  public UiPassengersMapper get() {
    // Arguments follow the constructor's parameter order, with the price helper first and the
    // title utils second. The two types differ, so swapping them would not compile.
    return newInstance(priceBreakdownHelperProvider.get(), sliceAndSegmentTitleUtilsProvider.get());
  }

  public static UiPassengersMapper_Factory create(
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider) {
    return new UiPassengersMapper_Factory(priceBreakdownHelperProvider, sliceAndSegmentTitleUtilsProvider);
  }

  /**
   * Builds the mapper directly from ready-made instances and bypasses the providers.
   */
  public static UiPassengersMapper newInstance(PriceBreakdownHelper priceBreakdownHelper,
      SliceAndSegmentTitleUtils sliceAndSegmentTitleUtils) {
    return new UiPassengersMapper(priceBreakdownHelper, sliceAndSegmentTitleUtils);
  }
}
