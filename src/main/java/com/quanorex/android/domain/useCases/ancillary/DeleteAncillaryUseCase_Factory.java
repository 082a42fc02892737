/*
 * Supplies DeleteAncillaryUseCase instances for Dagger injection. The repository provider passed
 * at construction is asked for a repository on every get(), and newInstance hands it to the use
 * case constructor; the static create is a shorthand for the constructor.
 */
package com.quanorex.android.domain.useCases.ancillary;

import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAncillaryUseCase_Factory implements Factory<DeleteAncillaryUseCase> {
  private final Provider<AncillariesRepository> ancillariesRepositoryProvider;

  public DeleteAncillaryUseCase_Factory(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    this.ancillariesRepositoryProvider = ancillariesRepositoryProvider;
  }

  @Override
  public DeleteAncillaryUseCase get() {
    // No instance is kept, so two calls return two distinct use cases.
    return newInstance(ancillariesRepositoryProvider.get());
  }

  public static DeleteAncillaryUseCase_Factory create(
      Provider<AncillariesRepository> ancillariesRepositoryProvider) {
    return new DeleteAncillaryUseCase_Factory(ancillariesRepositoryProvider);
  }

  /**
   * Constructs the use case directly, for callers that already hold a repository.
   */
  public static DeleteAncillaryUseCase newInstance(AncillariesRepository ancillariesRepository) {
    return new DeleteAncillaryUseCase(ancillariesRepository);
  }
}
