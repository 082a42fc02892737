/*
 * Supplies GetVoluntaryRefundInfoUseCase by passing a VoluntaryRefundRepository to
 * UseCasesModule's providesGetVoluntaryRefundInfoUseCase. create records the module and the
 * repository provider. get resolves the repository on each call and defers to the static helper,
 * which can also be called directly when both values are already at hand.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository;
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetVoluntaryRefundInfoUseCaseFactory implements Factory<GetVoluntaryRefundInfoUseCase> {
  private final UseCasesModule module;

  /**
   * Resolved on every get call; this class keeps no repository of its own.
   */
  private final Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider;

  private UseCasesModule_ProvidesGetVoluntaryRefundInfoUseCaseFactory(UseCasesModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    this.module = module;
    this.voluntaryRefundRepositoryProvider = voluntaryRefundRepositoryProvider;
  }

  @Override
  public GetVoluntaryRefundInfoUseCase get() {
    return providesGetVoluntaryRefundInfoUseCase(module, voluntaryRefundRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetVoluntaryRefundInfoUseCaseFactory create(
      UseCasesModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    return new UseCasesModule_ProvidesGetVoluntaryRefundInfoUseCaseFactory(module, voluntaryRefundRepositoryProvider);
  }

  public static GetVoluntaryRefundInfoUseCase providesGetVoluntaryRefundInfoUseCase(
      UseCasesModule instance, VoluntaryRefundRepository voluntaryRefundRepository) {
    // The null check turns a null module result into a NullPointerException at this point, rather
    // than later where the use case is first used.
    return Preconditions.checkNotNullFromProvides(instance.providesGetVoluntaryRefundInfoUseCase(voluntaryRefundRepository));
  }
}
