/*
 * Supplies a GetPointsInfoForFlightUseCase from PresentationModule, backed by a PointsRepository.
 * Each get resolves the repository from its provider and forwards it, with the module, to the
 * static providesGetPointsInfoForFlightUseCase. That method calls the module and rejects a null
 * result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.points.PointsRepository;
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesGetPointsInfoForFlightUseCaseFactory implements Factory<GetPointsInfoForFlightUseCase> {
  private final PresentationModule module;

  private final Provider<PointsRepository> repositoryProvider;

  private PresentationModule_ProvidesGetPointsInfoForFlightUseCaseFactory(PresentationModule module,
      Provider<PointsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPointsInfoForFlightUseCase get() {
    return providesGetPointsInfoForFlightUseCase(module, repositoryProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. No null checks
   * are made on the module or provider here, so a null argument only fails once get is called.
   */
  public static PresentationModule_ProvidesGetPointsInfoForFlightUseCaseFactory create(
      PresentationModule module, Provider<PointsRepository> repositoryProvider) {
    return new PresentationModule_ProvidesGetPointsInfoForFlightUseCaseFactory(module, repositoryProvider);
  }

  public static GetPointsInfoForFlightUseCase providesGetPointsInfoForFlightUseCase(
      PresentationModule instance, PointsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetPointsInfoForFlightUseCase(repository));
  }
}
