/*
 * Builds ExpiredPasswordErrorViewModel instances from three providers held in final fields. create
 * wraps the providers once. Each later get call pulls one value from every provider and passes the
 * values to newInstance, which calls the view model constructor in a fixed argument order.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.user.RequestResetExpiredPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpiredPasswordErrorViewModel_Factory implements Factory<ExpiredPasswordErrorViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<RequestResetExpiredPasswordUseCase> requestResetExpiredPasswordUseCaseProvider;

  private ExpiredPasswordErrorViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<RequestResetExpiredPasswordUseCase> requestResetExpiredPasswordUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.requestResetExpiredPasswordUseCaseProvider = requestResetExpiredPasswordUseCaseProvider;
  }

  @Override
  public ExpiredPasswordErrorViewModel get() {
    // Each call reads every provider again, so each call builds a new view model from whatever
    // instances the providers return at that moment.
    return newInstance(parameterServiceProvider.get(), validationUtilsProvider.get(), requestResetExpiredPasswordUseCaseProvider.get());
  }

  public static ExpiredPasswordErrorViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<RequestResetExpiredPasswordUseCase> requestResetExpiredPasswordUseCaseProvider) {
    return new ExpiredPasswordErrorViewModel_Factory(parameterServiceProvider, validationUtilsProvider, requestResetExpiredPasswordUseCaseProvider);
  }

  public static ExpiredPasswordErrorViewModel newInstance(ParameterService parameterService,
      ValidationUtils validationUtils,
      RequestResetExpiredPasswordUseCase requestResetExpiredPasswordUseCase) {
    // Arguments reach the constructor in the same order as the fields; all three types differ, so
    // swapping two of them would not compile.
    return new ExpiredPasswordErrorViewModel(parameterService, validationUtils, requestResetExpiredPasswordUseCase);
  }
}
