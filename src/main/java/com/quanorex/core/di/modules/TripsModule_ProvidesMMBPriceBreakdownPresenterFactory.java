/*
 * Binds PriceBreakdownPresenter for the trips flow. get() fetches an MMBPriceBreakdownPresenter
 * from its provider and hands it to TripsModule.providesMMBPriceBreakdownPresenter, whose return
 * becomes the injected value. The static create builds the same factory as the constructor, and
 * the static provides method lets code that already has the presenter skip the provider. No result
 * is kept between calls.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter;
import com.quanorex.trips.mmbPriceBreakdown.logic.MMBPriceBreakdownPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesMMBPriceBreakdownPresenterFactory implements Factory<PriceBreakdownPresenter> {
  private final TripsModule module;

  private final Provider<MMBPriceBreakdownPresenter> priceBreakdownPresenterProvider;

  public TripsModule_ProvidesMMBPriceBreakdownPresenterFactory(TripsModule module,
      Provider<MMBPriceBreakdownPresenter> priceBreakdownPresenterProvider) {
    this.module = module;
    this.priceBreakdownPresenterProvider = priceBreakdownPresenterProvider;
  }

  @Override
  public PriceBreakdownPresenter get() {
    return providesMMBPriceBreakdownPresenter(module, priceBreakdownPresenterProvider.get());
  }

  public static TripsModule_ProvidesMMBPriceBreakdownPresenterFactory create(TripsModule module,
      Provider<MMBPriceBreakdownPresenter> priceBreakdownPresenterProvider) {
    return new TripsModule_ProvidesMMBPriceBreakdownPresenterFactory(module, priceBreakdownPresenterProvider);
  }

  public static PriceBreakdownPresenter providesMMBPriceBreakdownPresenter(TripsModule instance,
      MMBPriceBreakdownPresenter priceBreakdownPresenter) {
    // A null from the module becomes a NullPointerException at this point rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providesMMBPriceBreakdownPresenter(priceBreakdownPresenter));
  }
}
