/*
 * Builds SecurityOtpScreenViewModel instances from six dependencies. create stores one provider
 * per dependency. get asks each provider for a value and hands the six values to newInstance,
 * which passes them straight to the view model's constructor in the same order. Nothing is cached,
 * so every get produces a separate view model.
 */
package com.quanorex.android.presentation.screens.securityotp;

import com.quanorex.android.common.common.navigation.CustomHandleFlowNavigator;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.common.common.utils.timer.CountDownInterface;
import com.quanorex.android.domain.common.useCases.checkin.GetCachedCheckInLotusUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderCachedLotusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityOtpScreenViewModel_Factory implements Factory<SecurityOtpScreenViewModel> {
  /**
   * These six providers, one per constructor parameter, are kept for the factory's lifetime and
   * read only inside get, so each dependency is resolved when a view model is requested, not when
   * the factory is created.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<CountDownInterface> multiCountDownManagerProvider;

  private final Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider;

  private final Provider<GetCachedCheckInLotusUseCase> getCachedCheckInLotusUseCaseProvider;

  private final Provider<GetImportOrderCachedLotusUseCase> getImportOrderCachedLotusUseCaseProvider;

  private final Provider<EncodingUtils> encodeUtilsProvider;

  /**
   * Private, so a factory can only be obtained through create; it records the providers without
   * calling any of them.
   */
  private SecurityOtpScreenViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider,
      Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider,
      Provider<GetCachedCheckInLotusUseCase> getCachedCheckInLotusUseCaseProvider,
      Provider<GetImportOrderCachedLotusUseCase> getImportOrderCachedLotusUseCaseProvider,
      Provider<EncodingUtils> encodeUtilsProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.multiCountDownManagerProvider = multiCountDownManagerProvider;
    this.customHandleFlowNavigatorProvider = customHandleFlowNavigatorProvider;
    this.getCachedCheckInLotusUseCaseProvider = getCachedCheckInLotusUseCaseProvider;
    this.getImportOrderCachedLotusUseCaseProvider = getImportOrderCachedLotusUseCaseProvider;
    this.encodeUtilsProvider = encodeUtilsProvider;
  }

  @Override
  public SecurityOtpScreenViewModel get() {
    // Providers are called in parameter order, from the parameter service first to the encoding
    // utilities last. If any provider throws, no view model is constructed and the exception
    // reaches the caller.
    return newInstance(parameterServiceProvider.get(), multiCountDownManagerProvider.get(), customHandleFlowNavigatorProvider.get(), getCachedCheckInLotusUseCaseProvider.get(), getImportOrderCachedLotusUseCaseProvider.get(), encodeUtilsProvider.get());
  }

  public static SecurityOtpScreenViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider,
      Provider<CustomHandleFlowNavigator> customHandleFlowNavigatorProvider,
      Provider<GetCachedCheckInLotusUseCase> getCachedCheckInLotusUseCaseProvider,
      Provider<GetImportOrderCachedLotusUseCase> getImportOrderCachedLotusUseCaseProvider,
      Provider<EncodingUtils> encodeUtilsProvider) {
    return new SecurityOtpScreenViewModel_Factory(parameterServiceProvider, multiCountDownManagerProvider, customHandleFlowNavigatorProvider, getCachedCheckInLotusUseCaseProvider, getImportOrderCachedLotusUseCaseProvider, encodeUtilsProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, bypassing the providers. It adds no
   * checks, so null arguments reach the view model's constructor unchanged.
   */
  public static SecurityOtpScreenViewModel newInstance(ParameterService parameterService,
      CountDownInterface multiCountDownManager, CustomHandleFlowNavigator customHandleFlowNavigator,
      GetCachedCheckInLotusUseCase getCachedCheckInLotusUseCase,
      GetImportOrderCachedLotusUseCase getImportOrderCachedLotusUseCase,
      EncodingUtils encodeUtils) {
    return new SecurityOtpScreenViewModel(parameterService, multiCountDownManager, customHandleFlowNavigator, getCachedCheckInLotusUseCase, getImportOrderCachedLotusUseCase, encodeUtils);
  }
}
