/*
 * Produces GetBoardingPassDocumentUseCase objects wired to a BoardingPassRepository. Each get()
 * consults the stored provider and passes the repository through newInstance to the use case
 * constructor. create wraps the constructor for static use.
 */
package com.quanorex.android.domain.useCases.boardingpass;

import com.quanorex.android.domain.repository.boardingpass.BoardingPassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link GetBoardingPassDocumentUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetBoardingPassDocumentUseCase_Factory implements Factory<GetBoardingPassDocumentUseCase> {

  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  public GetBoardingPassDocumentUseCase_Factory(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
  }

  @Override
  public GetBoardingPassDocumentUseCase get() {
    // This factory and GetBoardingPassPrintedDocumentUseCase_Factory depend on the same repository
    // type. The two use cases receive the same repository instance only if that provider returns
    // one shared object.
    return newInstance(boardingPassRepositoryProvider.get());
  }

  public static GetBoardingPassDocumentUseCase_Factory create(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    return new GetBoardingPassDocumentUseCase_Factory(boardingPassRepositoryProvider);
  }

  public static GetBoardingPassDocumentUseCase newInstance(
      BoardingPassRepository boardingPassRepository) {
    return new GetBoardingPassDocumentUseCase(boardingPassRepository);
  }
}
