/*
 * Supplies a GetPassengerFreeInformationUseCase through PresentationModule and wires it to a
 * FlightAvailabilityRepository. The constructor is private, so instances come only from create.
 * The module and provider that create captures are final and fixed for the factory's lifetime.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository;
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvideGetPassengerFreeInformationUseCaseFactory implements Factory<GetPassengerFreeInformationUseCase> {
  private final PresentationModule module;

  private final Provider<FlightAvailabilityRepository> repositoryProvider;

  private PresentationModule_ProvideGetPassengerFreeInformationUseCaseFactory(PresentationModule module,
      Provider<FlightAvailabilityRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPassengerFreeInformationUseCase get() {
    // Nothing is cached: every get asks the provider for a repository and calls the module method
    // again, so each call yields a new use case unless the module itself returns a shared one.
    return provideGetPassengerFreeInformationUseCase(module, repositoryProvider.get());
  }

  public static PresentationModule_ProvideGetPassengerFreeInformationUseCaseFactory create(
      PresentationModule module, Provider<FlightAvailabilityRepository> repositoryProvider) {
    return new PresentationModule_ProvideGetPassengerFreeInformationUseCaseFactory(module, repositoryProvider);
  }

  public static GetPassengerFreeInformationUseCase provideGetPassengerFreeInformationUseCase(
      PresentationModule instance, FlightAvailabilityRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPassengerFreeInformationUseCase(repository));
  }
}
