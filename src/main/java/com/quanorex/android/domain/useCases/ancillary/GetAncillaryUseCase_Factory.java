/*
 * Supplies GetAncillaryUseCase instances for Dagger injection. Each get() pulls a repository from
 * the stored provider and passes it to newInstance, which calls the use case constructor; create
 * returns a new factory around the given provider.
 */
package com.quanorex.android.domain.useCases.ancillary;

import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAncillaryUseCase_Factory implements Factory<GetAncillaryUseCase> {
  private final Provider<AncillariesRepository> ancillariesRepositoryProvider;

  public GetAncillaryUseCase_Factory(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    this.ancillariesRepositoryProvider = ancillariesRepositoryProvider;
  }

  @Override
  public GetAncillaryUseCase get() {
    // Every call constructs a fresh use case; sharing of the repository is decided by the
    // provider.
    return newInstance(ancillariesRepositoryProvider.get());
  }

  public static GetAncillaryUseCase_Factory create(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    return new GetAncillaryUseCase_Factory(ancillariesRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from a repository it already has.
   */
  public static GetAncillaryUseCase newInstance(AncillariesRepository ancillariesRepository) {
    return new GetAncillaryUseCase(ancillariesRepository);
  }
}
