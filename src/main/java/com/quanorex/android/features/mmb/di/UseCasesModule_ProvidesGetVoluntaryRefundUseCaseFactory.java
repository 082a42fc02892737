/*
 * Supplies GetVoluntaryRefundUseCase from UseCasesModule's providesGetVoluntaryRefundUseCase,
 * given a VoluntaryRefundRepository. The module and the repository provider are set once through
 * create. Each get call resolves the repository and runs the module method through the static
 * helper, so the module is called again every time.
 */
package com.quanorex.android.features.mmb.di;

import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository;
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvidesGetVoluntaryRefundUseCaseFactory implements Factory<GetVoluntaryRefundUseCase> {
  /**
   * The module instance supplied when create is called. The provides method is an instance method,
   * so it cannot be called without this module.
   */
  private final UseCasesModule module;

  private final Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider;

  private UseCasesModule_ProvidesGetVoluntaryRefundUseCaseFactory(UseCasesModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    this.module = module;
    this.voluntaryRefundRepositoryProvider = voluntaryRefundRepositoryProvider;
  }

  @Override
  public GetVoluntaryRefundUseCase get() {
    return providesGetVoluntaryRefundUseCase(module, voluntaryRefundRepositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetVoluntaryRefundUseCaseFactory create(
      UseCasesModule module,
      Provider<VoluntaryRefundRepository> voluntaryRefundRepositoryProvider) {
    return new UseCasesModule_ProvidesGetVoluntaryRefundUseCaseFactory(module, voluntaryRefundRepositoryProvider);
  }

  public static GetVoluntaryRefundUseCase providesGetVoluntaryRefundUseCase(UseCasesModule instance,
      VoluntaryRefundRepository voluntaryRefundRepository) {
    // Returns the module's value as is, or throws NullPointerException when that value is null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetVoluntaryRefundUseCase(voluntaryRefundRepository));
  }
}
