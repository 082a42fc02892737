/*
 * Builds WaitingListViewModel instances for dependency injection from five providers, one per
 * constructor argument. create only stores the providers. Each get call then resolves all five in
 * constructor order and passes them to newInstance, which calls the ViewModel constructor, so
 * every get yields a new ViewModel.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaitingListViewModel_Factory implements Factory<WaitingListViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetPassengerFreeInformationUseCase> freeInformationUseCaseProvider;

  private final Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private WaitingListViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetPassengerFreeInformationUseCase> freeInformationUseCaseProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.freeInformationUseCaseProvider = freeInformationUseCaseProvider;
    this.downloadBoardingPassUseCaseProvider = downloadBoardingPassUseCaseProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public WaitingListViewModel get() {
    // Resolves the providers from parameter service to analytics manager; a provider that throws
    // stops construction before the ViewModel exists.
    return newInstance(parameterServiceProvider.get(), freeInformationUseCaseProvider.get(), downloadBoardingPassUseCaseProvider.get(), encodingUtilsProvider.get(), ibAnalyticsManagerProvider.get());
  }

  /**
   * Wraps the providers without calling them; their order must match the private constructor.
   */
  public static WaitingListViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetPassengerFreeInformationUseCase> freeInformationUseCaseProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new WaitingListViewModel_Factory(parameterServiceProvider, freeInformationUseCaseProvider, downloadBoardingPassUseCaseProvider, encodingUtilsProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies. A change to the
   * ViewModel constructor requires matching edits here, in the fields, in create and in get.
   */
  public static WaitingListViewModel newInstance(ParameterService parameterService,
      GetPassengerFreeInformationUseCase freeInformationUseCase,
      DownloadBoardingPassUseCase downloadBoardingPassUseCase, EncodingUtils encodingUtils,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new WaitingListViewModel(parameterService, freeInformationUseCase, downloadBoardingPassUseCase, encodingUtils, ibAnalyticsManager);
  }
}
