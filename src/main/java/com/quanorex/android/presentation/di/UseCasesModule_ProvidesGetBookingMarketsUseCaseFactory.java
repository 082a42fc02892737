/*
 * Builds a GetBookingMarketsUseCase from UseCasesModule, backed by a LocationRepository. get
 * requests the repository from its provider and forwards it to providesGetBookingMarketsUseCase.
 * Both the repository and the use case are produced afresh on each call unless their providers or
 * the module reuse instances.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.repository.location.LocationRepository;
import com.quanorex.android.domain.useCases.location.GetBookingMarketsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ProvidesGetBookingMarketsUseCaseFactory implements Factory<GetBookingMarketsUseCase> {
  private final UseCasesModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public UseCasesModule_ProvidesGetBookingMarketsUseCaseFactory(UseCasesModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetBookingMarketsUseCase get() {
    // Resolving the repository inside get lets this factory be constructed before the location
    // data source is ready.
    return providesGetBookingMarketsUseCase(module, locationRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetBookingMarketsUseCaseFactory create(UseCasesModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new UseCasesModule_ProvidesGetBookingMarketsUseCaseFactory(module, locationRepositoryProvider);
  }

  public static GetBookingMarketsUseCase providesGetBookingMarketsUseCase(UseCasesModule instance,
      LocationRepository locationRepository) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetBookingMarketsUseCase(locationRepository));
  }
}
