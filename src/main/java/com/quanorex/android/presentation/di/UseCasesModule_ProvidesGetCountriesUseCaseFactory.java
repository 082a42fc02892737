/*
 * Supplies GetCountriesUseCase through a Dagger Factory. Each get() takes a LocationRepository
 * from the stored provider and passes it, with the stored UseCasesModule, to
 * providesGetCountriesUseCase, which calls the module and throws NullPointerException on a null
 * result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.location.LocationRepository;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetCountriesUseCaseFactory implements Factory<GetCountriesUseCase> {
  private final UseCasesModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private UseCasesModule_ProvidesGetCountriesUseCaseFactory(UseCasesModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetCountriesUseCase get() {
    // The provider and the module are consulted anew on every call.
    return providesGetCountriesUseCase(module, locationRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetCountriesUseCaseFactory create(UseCasesModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new UseCasesModule_ProvidesGetCountriesUseCaseFactory(module,
        locationRepositoryProvider);
  }

  /**
   * Static, so the use case can be built directly from a module and a repository without a factory
   * instance.
   */
  public static GetCountriesUseCase providesGetCountriesUseCase(UseCasesModule instance,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetCountriesUseCase(locationRepository));
  }
}
