/*
 * Builds GetBoardingPassInfoUseCase from a passenger acceptance use case and a booking information
 * use case, each taken from its own provider. The constructor and create only store the two
 * providers. get() resolves them, passenger acceptance first, and passes both to newInstance,
 * which calls the use case constructor in the same order. Both dependencies are among the five
 * that DownloadBoardingPassUseCase_Factory also takes.
 */
package com.quanorex.android.domain.useCases.boardingpass;

import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.useCases.passengeracceptance.GetPassengerAcceptanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link GetBoardingPassInfoUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetBoardingPassInfoUseCase_Factory implements Factory<GetBoardingPassInfoUseCase> {

  private final Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider;

  private final Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider;

  public GetBoardingPassInfoUseCase_Factory(
      Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider) {
    this.getPassengerAcceptanceUseCaseProvider = getPassengerAcceptanceUseCaseProvider;
    this.getBookingInformationUseCaseProvider = getBookingInformationUseCaseProvider;
  }

  @Override
  public GetBoardingPassInfoUseCase get() {
    // The providers are called on every get(), so each new use case receives whatever instances
    // their bindings yield at that moment.
    return newInstance(getPassengerAcceptanceUseCaseProvider.get(), getBookingInformationUseCaseProvider.get());
  }

  public static GetBoardingPassInfoUseCase_Factory create(
      Provider<GetPassengerAcceptanceUseCase> getPassengerAcceptanceUseCaseProvider,
      Provider<GetBookingInformationUseCase> getBookingInformationUseCaseProvider) {
    return new GetBoardingPassInfoUseCase_Factory(getPassengerAcceptanceUseCaseProvider, getBookingInformationUseCaseProvider);
  }

  /**
   * The two parameters have different types, so putting them in the wrong order for the use case
   * constructor shows up as a compile error rather than silently swapped dependencies.
   */
  public static GetBoardingPassInfoUseCase newInstance(
      GetPassengerAcceptanceUseCase getPassengerAcceptanceUseCase,
      GetBookingInformationUseCase getBookingInformationUseCase) {
    return new GetBoardingPassInfoUseCase(getPassengerAcceptanceUseCase, getBookingInformationUseCase);
  }
}
