/*
 * Creates AncillaryBaggageViewModel instances from seven providers: four use cases, the parameter
 * service, an ancillaries analytics interface and the baggage analytics object. Each get() asks
 * every provider once, in field order, and forwards the values to newInstance, which calls the
 * view model constructor with them in the same order. The factory is built only through create and
 * holds nothing but its providers. Each call therefore returns a new view model, and whether a
 * dependency is shared is decided by its own provider.
 */
package com.quanorex.android.features.ancillaries.screen.baggage;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.baggage.AddBaggageItemUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.baggage.CanAddBaggageItemUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.baggage.UpdateAncillaryBaggageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillaryBaggageViewModel_Factory implements Factory<AncillaryBaggageViewModel> {
  /**
   * Providers are kept rather than values, so each view model receives what its provider yields
   * when the view model is created, not when the factory is built.
   */
  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<AddBaggageItemUseCase> addBaggageItemUseCaseProvider;

  private final Provider<UpdateAncillaryBaggageUseCase> updateAncillaryBaggageUseCaseProvider;

  private final Provider<CanAddBaggageItemUseCase> canAddBaggageItemUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider;

  private final Provider<AncillaryBaggageAnalytics> ancillaryBaggageAnalyticsProvider;

  private AncillaryBaggageViewModel_Factory(
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<AddBaggageItemUseCase> addBaggageItemUseCaseProvider,
      Provider<UpdateAncillaryBaggageUseCase> updateAncillaryBaggageUseCaseProvider,
      Provider<CanAddBaggageItemUseCase> canAddBaggageItemUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<AncillaryBaggageAnalytics> ancillaryBaggageAnalyticsProvider) {
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.addBaggageItemUseCaseProvider = addBaggageItemUseCaseProvider;
    this.updateAncillaryBaggageUseCaseProvider = updateAncillaryBaggageUseCaseProvider;
    this.canAddBaggageItemUseCaseProvider = canAddBaggageItemUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.iBAnalyticsAncillariesProvider = iBAnalyticsAncillariesProvider;
    this.ancillaryBaggageAnalyticsProvider = ancillaryBaggageAnalyticsProvider;
  }

  @Override
  public AncillaryBaggageViewModel get() {
    // All seven providers are called on every get, left to right; if one throws, the later ones
    // are not asked and no view model is built.
    return newInstance(addAncillaryUseCaseProvider.get(), addBaggageItemUseCaseProvider.get(), updateAncillaryBaggageUseCaseProvider.get(), canAddBaggageItemUseCaseProvider.get(), parameterServiceProvider.get(), iBAnalyticsAncillariesProvider.get(), ancillaryBaggageAnalyticsProvider.get());
  }

  public static AncillaryBaggageViewModel_Factory create(
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<AddBaggageItemUseCase> addBaggageItemUseCaseProvider,
      Provider<UpdateAncillaryBaggageUseCase> updateAncillaryBaggageUseCaseProvider,
      Provider<CanAddBaggageItemUseCase> canAddBaggageItemUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsAncillaries> iBAnalyticsAncillariesProvider,
      Provider<AncillaryBaggageAnalytics> ancillaryBaggageAnalyticsProvider) {
    return new AncillaryBaggageViewModel_Factory(addAncillaryUseCaseProvider, addBaggageItemUseCaseProvider, updateAncillaryBaggageUseCaseProvider, canAddBaggageItemUseCaseProvider, parameterServiceProvider, iBAnalyticsAncillariesProvider, ancillaryBaggageAnalyticsProvider);
  }

  /**
   * Parameter order mirrors the constructor, with both analytics parameters at the end, so
   * reordering or retyping them there means updating this method, create and get together.
   */
  public static AncillaryBaggageViewModel newInstance(
      AddAncillaryUseCase addAncillaryUseCase, AddBaggageItemUseCase addBaggageItemUseCase,
      UpdateAncillaryBaggageUseCase updateAncillaryBaggageUseCase,
      CanAddBaggageItemUseCase canAddBaggageItemUseCase, ParameterService parameterService,
      IBAnalyticsAncillaries iBAnalyticsAncillaries,
      AncillaryBaggageAnalytics ancillaryBaggageAnalytics) {
    return new AncillaryBaggageViewModel(addAncillaryUseCase, addBaggageItemUseCase, updateAncillaryBaggageUseCase, canAddBaggageItemUseCase, parameterService, iBAnalyticsAncillaries, ancillaryBaggageAnalytics);
  }
}
