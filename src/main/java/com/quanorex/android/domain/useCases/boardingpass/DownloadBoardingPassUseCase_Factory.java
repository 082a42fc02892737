/*
 * Assembles DownloadBoardingPassUseCase from five other use cases: passenger acceptance, boarding
 * pass document, printed boarding pass document, check-in session deletion and booking
 * information. The constructor and create each store one provider per dependency. get() resolves
 * all five providers and hands the results to newInstance, which passes them straight to the use
 * case constructor. The argument order is the same in the constructor, create, get and
 * newInstance, so a change to the use case's constructor must be mirrored in all four.
 */
package com.quanorex.android.domain.useCases.boardingpass;

import com.quanorex.android.domain.useCases.checkin.DeleteCheckinSessionUseCase;
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.useCases.passengeracceptance.GetPassengerAcceptanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link DownloadBoardingPassUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class DownloadBoardingPassUseCase_Factory implements Factory<DownloadBoardingPassUseCase> {

  /**
   * This provider and the booking information provider have the same types as the two held by
   * GetBoardingPassInfoUseCase_Factory.
   */
  private final Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider;

  private final Provider<GetBoardingPassDocumentUseCase> getBoardingPassDocumentUseCaseProvider;

  private final Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider;

  private final Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  /**
   * Only stores the providers without calling them, so none of the five dependencies is built
   * until get() runs.
   */
  public DownloadBoardingPassUseCase_Factory(
      Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider,
      Provider<GetBoardingPassDocumentUseCase> getBoardingPassDocumentUseCaseProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider) {
    this.getPassengerAcceptanceUseCaseProvider = getPassengerAcceptanceUseCaseProvider;
    this.getBoardingPassDocumentUseCaseProvider = getBoardingPassDocumentUseCaseProvider;
    this.getBoardingPassPrintedDocumentUseCaseProvider = getBoardingPassPrintedDocumentUseCaseProvider;
    this.deleteCheckinSessionUseCaseProvider = deleteCheckinSessionUseCaseProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
  }

  @Override
  public DownloadBoardingPassUseCase get() {
    // The providers are resolved left to right in argument order. If one of them throws, the ones
    // before it have already run and no use case is returned.
    return newInstance(getPassengerAcceptanceUseCaseProvider.get(), getBoardingPassDocumentUseCaseProvider.get(), getBoardingPassPrintedDocumentUseCaseProvider.get(), deleteCheckinSessionUseCaseProvider.get(), getBookingInformationUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call rather than a
   * shared one.
   */
  public static DownloadBoardingPassUseCase_Factory create(
      Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider,
      Provider<GetBoardingPassDocumentUseCase> getBoardingPassDocumentUseCaseProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider) {
    return new DownloadBoardingPassUseCase_Factory(getPassengerAcceptanceUseCaseProvider, getBoardingPassDocumentUseCaseProvider, getBoardingPassPrintedDocumentUseCaseProvider, deleteCheckinSessionUseCaseProvider, getBookingInformationUseCaseProvider);
  }

  /**
   * Lets callers that already hold all five use cases build the download use case without going
   * through providers; get() also delegates here.
   */
  public static DownloadBoardingPassUseCase newInstance(
      GetPassengerAcceptanceUseCase getPassengerAcceptanceUseCase,
      GetBoardingPassDocumentUseCase getBoardingPassDocumentUseCase,
      GetBoardingPassPrintedDocumentUseCase getBoardingPassPrintedDocumentUseCase,
      DeleteCheckinSessionUseCase deleteCheckinSessionUseCase,
      GetBookingInformationUseCase getBookingInformationUseCase) {
    return new DownloadBoardingPassUseCase(getPassengerAcceptanceUseCase, getBoardingPassDocumentUseCase, getBoardingPassPrintedDocumentUseCase, deleteCheckinSessionUseCase, getBookingInformationUseCase);
  }
}
