/*
 * Supplies UiPassengersMapper to Dagger by passing a PriceBreakdownHelper and a
 * SliceAndSegmentTitleUtils, each from its own provider, into
 * CalculationModule.providesUiPassengerMapper. create stores the module and both providers; get
 * resolves both dependencies at call time and builds through the static helper, which throws if
 * the module returns null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersMapper;
import com.quanorex.android.presentation.utils.SliceAndSegmentTitleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesUiPassengerMapperFactory implements Factory<UiPassengersMapper> {
  private final CalculationModule module;

  /**
   * Both providers are read only inside get, so neither dependency is resolved when the factory is
   * built.
   */
  private final Provider<PriceBreakdownHelper> priceBreakdownHelperProvider;

  private final Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider;

  private CalculationModule_ProvidesUiPassengerMapperFactory(CalculationModule module,
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider) {
    this.module = module;
    this.priceBreakdownHelperProvider = priceBreakdownHelperProvider;
    this.sliceAndSegmentTitleUtilsProvider = sliceAndSegmentTitleUtilsProvider;
  }

  @Override
  public UiPassengersMapper get() {
    // Java evaluates the arguments left to right, so the price helper is fetched before the title
    // utils, and both lookups plus the module call repeat on every call.
    return providesUiPassengerMapper(module, priceBreakdownHelperProvider.get(), sliceAndSegmentTitleUtilsProvider.get());
  }

  public static CalculationModule_ProvidesUiPassengerMapperFactory create(
      CalculationModule module, Provider<PriceBreakdownHelper> priceBreakdownHelperProvider,
      Provider<SliceAndSegmentTitleUtils> sliceAndSegmentTitleUtilsProvider) {
    return new CalculationModule_ProvidesUiPassengerMapperFactory(module, priceBreakdownHelperProvider, sliceAndSegmentTitleUtilsProvider);
  }

  public static UiPassengersMapper providesUiPassengerMapper(CalculationModule instance,
      PriceBreakdownHelper priceBreakdownHelper, SliceAndSegmentTitleUtils sliceAndSegmentTitleUtils) {
    // checkNotNullFromProvides turns a null mapper into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUiPassengerMapper(priceBreakdownHelper, sliceAndSegmentTitleUtils));
  }
}
