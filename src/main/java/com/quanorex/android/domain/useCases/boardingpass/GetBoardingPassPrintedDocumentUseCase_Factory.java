/*
 * Creates GetBoardingPassPrintedDocumentUseCase instances around a BoardingPassRepository, in the
 * same single-provider shape as the boarding pass document factory. get() pulls a repository from
 * the stored provider and forwards it to newInstance. create and the constructor only store the
 * provider.
 */
package com.quanorex.android.domain.useCases.boardingpass;

import com.quanorex.android.domain.repository.boardingpass.BoardingPassRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link GetBoardingPassPrintedDocumentUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetBoardingPassPrintedDocumentUseCase_Factory implements Factory<GetBoardingPassPrintedDocumentUseCase> {

  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  public GetBoardingPassPrintedDocumentUseCase_Factory(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
  }

  @Override
  public GetBoardingPassPrintedDocumentUseCase get() {
    return newInstance(boardingPassRepositoryProvider.get());
  }

  public static GetBoardingPassPrintedDocumentUseCase_Factory create(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    return new GetBoardingPassPrintedDocumentUseCase_Factory(boardingPassRepositoryProvider);
  }

  /**
   * get() calls this after resolving the provider, and it can also be called directly when a
   * repository is already available.
   */
  public static GetBoardingPassPrintedDocumentUseCase newInstance(
      BoardingPassRepository boardingPassRepository) {
    return new GetBoardingPassPrintedDocumentUseCase(boardingPassRepository);
  }
}
