/*
 * Supplies GetVoluntaryRefundUseCase from PresentationModule's providesGetVoluntaryRefundUseCase,
 * fed with a VoluntaryRefundRepository. The module instance and the repository provider are fixed
 * when create is called. Each get resolves the repository again and passes it, together with the
 * module, to the static helper.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository;
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvidesGetVoluntaryRefundUseCaseFactory implements Factory<GetVoluntaryRefundUseCase> {
  private final PresentationModule module;

  private final Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider;

  private PresentationModule_ProvidesGetVoluntaryRefundUseCaseFactory(PresentationModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    this.module = module;
    this.voluntaryRefundRepositoryProvider = voluntaryRefundRepositoryProvider;
  }

  @Override
  public GetVoluntaryRefundUseCase get() {
    // No result is cached, so the module method runs once per get call.
    return providesGetVoluntaryRefundUseCase(module, voluntaryRefundRepositoryProvider.get());
  }

  public static PresentationModule_ProvidesGetVoluntaryRefundUseCaseFactory create(
      PresentationModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    return new PresentationModule_ProvidesGetVoluntaryRefundUseCaseFactory(module, voluntaryRefundRepositoryProvider);
  }

  public static GetVoluntaryRefundUseCase providesGetVoluntaryRefundUseCase(
      PresentationModule instance, VoluntaryRefundRepository voluntaryRefundRepository) {
    // A null from the module method raises NullPointerException here instead of being handed to
    // consumers; otherwise the result passes through untouched.
    return Preconditions.checkNotNullFromProvides(instance.providesGetVoluntaryRefundUseCase(voluntaryRefundRepository));
  }
}
