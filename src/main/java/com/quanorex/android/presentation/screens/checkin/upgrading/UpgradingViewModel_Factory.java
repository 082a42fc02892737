/*
 * Builds UpgradingViewModel instances for dependency injection from nine providers, one per
 * constructor argument. create only stores the providers and calls none of them. Each later call
 * to get asks every provider for a value in a fixed order and passes the nine results to
 * newInstance, which calls the ViewModel constructor. The providers sit in final fields shared by
 * every get call, so one factory can yield many ViewModels.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.checkin.ancillaries.GetAncillaryAndAncillarySummaryForCkiUseCase;
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetAdditionalInformationUseCase;
import com.quanorex.android.domain.common.useCases.passengeracceptance.PutUpgradingUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.presentation.screens.boardingpass.helper.BoardingPassFlowConnector;
import com.quanorex.android.presentation.screens.checkin.upgrading.mapper.UpgradingMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpgradingViewModel_Factory implements Factory<UpgradingViewModel> {
  /**
   * Each provider field is resolved only inside get, so no dependency is obtained until a
   * ViewModel is requested.
   */
  private final Provider<UpgradingMapper> mapperProvider;

  private final Provider<PutUpgradingUseCase> putUpgradingUseCaseProvider;

  private final Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillaryAndAncillarySummaryForCkiUseCaseProvider;

  private final Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<BoardingPassFlowConnector> boardingPassFlowConnectorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create; the parameter order here is the order that
   * create and get rely on.
   */
  private UpgradingViewModel_Factory(Provider<UpgradingMapper> mapperProvider,
      Provider<PutUpgradingUseCase> putUpgradingUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillaryAndAncillarySummaryForCkiUseCaseProvider,
      Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<BoardingPassFlowConnector> boardingPassFlowConnectorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    // Stores each provider as given; nothing is resolved during construction.
    this.mapperProvider = mapperProvider;
    this.putUpgradingUseCaseProvider = putUpgradingUseCaseProvider;
    this.getAncillaryAndAncillarySummaryForCkiUseCaseProvider = getAncillaryAndAncillarySummaryForCkiUseCaseProvider;
    this.getAdditionalInformationUseCaseProvider = getAdditionalInformationUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.boardingPassFlowConnectorProvider = boardingPassFlowConnectorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public UpgradingViewModel get() {
    // Calls get on each provider in argument order, mapper first and analytics manager last, then
    // hands the values to newInstance. Every call therefore yields a new UpgradingViewModel;
    // whether the dependencies themselves are new depends on each provider's binding. If any
    // provider throws, the exception propagates and no ViewModel is built.
    return newInstance(mapperProvider.get(), putUpgradingUseCaseProvider.get(), getAncillaryAndAncillarySummaryForCkiUseCaseProvider.get(), getAdditionalInformationUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), parameterServiceProvider.get(), boardingPassFlowConnectorProvider.get(), localizationUtilsProvider.get(), ibAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the nine providers in a new factory without calling any of them;
   * the order must match the private constructor above.
   */
  public static UpgradingViewModel_Factory create(Provider<UpgradingMapper> mapperProvider,
      Provider<PutUpgradingUseCase> putUpgradingUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForCkiUseCase> getAncillaryAndAncillarySummaryForCkiUseCaseProvider,
      Provider<GetAdditionalInformationUseCase> getAdditionalInformationUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<BoardingPassFlowConnector> boardingPassFlowConnectorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new UpgradingViewModel_Factory(mapperProvider, putUpgradingUseCaseProvider, getAncillaryAndAncillarySummaryForCkiUseCaseProvider, getAdditionalInformationUseCaseProvider, getUserInfoUseCaseProvider, parameterServiceProvider, boardingPassFlowConnectorProvider, localizationUtilsProvider, ibAnalyticsManagerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the ViewModel directly, skipping the
   * providers. The arguments reach the UpgradingViewModel constructor in the order they arrive, so
   * adding a dependency means changing this signature, the fields, create and get together.
   */
  public static UpgradingViewModel newInstance(UpgradingMapper mapper,
      PutUpgradingUseCase putUpgradingUseCase,
      GetAncillaryAndAncillarySummaryForCkiUseCase getAncillaryAndAncillarySummaryForCkiUseCase,
      GetAdditionalInformationUseCase getAdditionalInformationUseCase,
      GetUserInfoUseCase getUserInfoUseCase, ParameterService parameterService,
      BoardingPassFlowConnector boardingPassFlowConnector, LocalizationUtils localizationUtils,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new UpgradingViewModel(mapper, putUpgradingUseCase, getAncillaryAndAncillarySummaryForCkiUseCase, getAdditionalInformationUseCase, getUserInfoUseCase, parameterService, boardingPassFlowConnector, localizationUtils, ibAnalyticsManager);
  }
}
