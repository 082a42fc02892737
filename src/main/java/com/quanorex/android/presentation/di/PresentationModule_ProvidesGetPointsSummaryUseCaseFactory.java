/*
 * Supplies a GetPointsSummaryUseCase through PresentationModule, built from a PointsRepository.
 * create captures the module and the repository provider. get fetches a repository on each call
 * and delegates to the module, applying Dagger's non-null check to the result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.points.PointsRepository;
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesGetPointsSummaryUseCaseFactory implements Factory<GetPointsSummaryUseCase> {
  private final PresentationModule module;

  private final Provider<PointsRepository> repositoryProvider;

  private PresentationModule_ProvidesGetPointsSummaryUseCaseFactory(PresentationModule module,
      Provider<PointsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPointsSummaryUseCase get() {
    // This factory uses the same PointsRepository binding type as the points-info factory. Whether
    // both receive the same instance is decided by that provider, not here.
    return providesGetPointsSummaryUseCase(module, repositoryProvider.get());
  }

  public static PresentationModule_ProvidesGetPointsSummaryUseCaseFactory create(
      PresentationModule module, Provider<PointsRepository> repositoryProvider) {
    return new PresentationModule_ProvidesGetPointsSummaryUseCaseFactory(module, repositoryProvider);
  }

  public static GetPointsSummaryUseCase providesGetPointsSummaryUseCase(PresentationModule instance,
      PointsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetPointsSummaryUseCase(repository));
  }
}
