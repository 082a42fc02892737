/*
 * Supplies a GetBoardingPassDocumentUseCase from UseCasesModule, wired to a
 * BoardingPassRepository. Callers obtain the factory through create and then call get. get pulls a
 * repository from the provider and delegates to the static provideGetBoardingPassDocumentUseCase.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository;
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassDocumentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetBoardingPassDocumentUseCaseFactory implements Factory<GetBoardingPassDocumentUseCase> {
  private final UseCasesModule module;

  /**
   * Final and set once in the constructor; it is read only in get.
   */
  private final Provider<BoardingPassRepository> repositoryProvider;

  private UseCasesModule_ProvideGetBoardingPassDocumentUseCaseFactory(UseCasesModule module,
      Provider<BoardingPassRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBoardingPassDocumentUseCase get() {
    return provideGetBoardingPassDocumentUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetBoardingPassDocumentUseCaseFactory create(
      UseCasesModule module, Provider<BoardingPassRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetBoardingPassDocumentUseCaseFactory(module, repositoryProvider);
  }

  public static GetBoardingPassDocumentUseCase provideGetBoardingPassDocumentUseCase(
      UseCasesModule instance, BoardingPassRepository repository) {
    // The module's return value is checked here, so a null makes get throw NullPointerException
    // instead of injecting null into the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBoardingPassDocumentUseCase(repository));
  }
}
