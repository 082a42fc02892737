/*
 * Supplies AddAncillaryUseCase instances for Dagger injection. It holds a provider for the
 * ancillaries repository, and each get() resolves that provider at call time and passes the result
 * to newInstance, which calls the constructor. create wraps a given provider in a new factory.
 */
package com.quanorex.android.domain.useCases.ancillary;

import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAncillaryUseCase_Factory implements Factory<AddAncillaryUseCase> {
  private final Provider<AncillariesRepository> ancillariesRepositoryProvider;

  public AddAncillaryUseCase_Factory(Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    this.ancillariesRepositoryProvider = ancillariesRepositoryProvider;
  }

  @Override
  public AddAncillaryUseCase get() {
    // A new use case is built on each call; whether the repository is shared depends on the
    // provider supplied.
    return newInstance(ancillariesRepositoryProvider.get());
  }

  public static AddAncillaryUseCase_Factory create(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    return new AddAncillaryUseCase_Factory(ancillariesRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, with no provider involved.
   */
  public static AddAncillaryUseCase newInstance(AncillariesRepository ancillariesRepository) {
    return new AddAncillaryUseCase(ancillariesRepository);
  }
}
