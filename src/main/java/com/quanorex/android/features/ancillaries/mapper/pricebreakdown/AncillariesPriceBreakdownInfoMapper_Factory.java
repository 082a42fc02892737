/*
 * Builds AncillariesPriceBreakdownInfoMapper objects for Dagger from a PriceBreakdownHelper
 * provider that the factory keeps. Unlike the dependency-free factories, create returns a new
 * factory on each call. get pulls the helper only when a mapper is requested.
 */
package com.quanorex.android.features.ancillaries.mapper.pricebreakdown;

import com.quanorex.android.features.ancillaries.utils.PriceBreakdownHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillariesPriceBreakdownInfoMapper_Factory implements Factory<AncillariesPriceBreakdownInfoMapper> {
  private final Provider<PriceBreakdownHelper> priceBreakdownHelperProvider;

  private AncillariesPriceBreakdownInfoMapper_Factory(
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider) {
    this.priceBreakdownHelperProvider = priceBreakdownHelperProvider;
  }

  @Override
  public AncillariesPriceBreakdownInfoMapper get() {
    // The helper is fetched on every get, so whether mappers share one helper depends on how that
    // provider is bound.
    return newInstance(priceBreakdownHelperProvider.get());
  }

  public static AncillariesPriceBreakdownInfoMapper_Factory create(
      Provider<PriceBreakdownHelper> priceBreakdownHelperProvider) {
    return new AncillariesPriceBreakdownInfoMapper_Factory(priceBreakdownHelperProvider);
  }

  public static AncillariesPriceBreakdownInfoMapper newInstance(
      PriceBreakdownHelper priceBreakdownHelper) {
    return new AncillariesPriceBreakdownInfoMapper(priceBreakdownHelper);
  }
}
