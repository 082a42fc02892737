/*
 * Supplies GetAncillarySummaryUseCase instances for Dagger injection. It stores only the
 * repository provider; get() queries it each time and passes the repository to newInstance, which
 * runs the constructor. create builds the factory from a provider without calling new at the call
 * site.
 */
package com.quanorex.android.domain.useCases.ancillary;

import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAncillarySummaryUseCase_Factory implements Factory<GetAncillarySummaryUseCase> {
  private final Provider<AncillariesRepository> ancillariesRepositoryProvider;

  public GetAncillarySummaryUseCase_Factory(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    this.ancillariesRepositoryProvider = ancillariesRepositoryProvider;
  }

  @Override
  public GetAncillarySummaryUseCase get() {
    // The repository is fetched from the provider here, at call time, not when the factory is
    // created.
    return newInstance(ancillariesRepositoryProvider.get());
  }

  public static GetAncillarySummaryUseCase_Factory create(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    return new GetAncillarySummaryUseCase_Factory(ancillariesRepositoryProvider);
  }

  /**
   * Direct constructor call with a ready repository, skipping the provider.
   */
  public static GetAncillarySummaryUseCase newInstance(AncillariesRepository ancillariesRepository) {
    return new GetAncillarySummaryUseCase(ancillariesRepository);
  }
}
