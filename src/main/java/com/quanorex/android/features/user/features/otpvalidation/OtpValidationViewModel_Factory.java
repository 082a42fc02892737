/*
 * Assembles OtpValidationViewModel instances from a parameter service, OTP analytics, a countdown
 * interface and the save-personal-data use case. create stores one provider per dependency. get
 * resolves all four providers and passes them to newInstance, which calls the constructor in that
 * same order.
 */
package com.quanorex.android.features.user.features.otpvalidation;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.timer.CountDownInterface;
import com.quanorex.android.domain.user.profile.usecase.SavePersonalDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtpValidationViewModel_Factory implements Factory<OtpValidationViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<OtpValidationAnalytics> analyticsProvider;

  /**
   * The countdown dependency is requested as CountDownInterface and reaches the view model as the
   * multiCountDownManager argument.
   */
  private final Provider<CountDownInterface> multiCountDownManagerProvider;

  private final Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider;

  private OtpValidationViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<OtpValidationAnalytics> analyticsProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.multiCountDownManagerProvider = multiCountDownManagerProvider;
    this.savePersonalDataUseCaseProvider = savePersonalDataUseCaseProvider;
  }

  @Override
  public OtpValidationViewModel get() {
    // Resolves each provider on every call, in constructor order, so each new view model gets
    // whatever instances the bindings supply at that moment.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), multiCountDownManagerProvider.get(), savePersonalDataUseCaseProvider.get());
  }

  public static OtpValidationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<OtpValidationAnalytics> analyticsProvider,
      Provider<CountDownInterface> multiCountDownManagerProvider,
      Provider<SavePersonalDataUseCase> savePersonalDataUseCaseProvider) {
    return new OtpValidationViewModel_Factory(parameterServiceProvider, analyticsProvider, multiCountDownManagerProvider, savePersonalDataUseCaseProvider);
  }

  /**
   * Constructs the view model from dependencies that are already resolved; it must be kept in step
   * with the view-model constructor, create and get whenever parameters change.
   */
  public static OtpValidationViewModel newInstance(ParameterService parameterService,
      OtpValidationAnalytics analytics, CountDownInterface multiCountDownManager,
      SavePersonalDataUseCase savePersonalDataUseCase) {
    return new OtpValidationViewModel(parameterService, analytics, multiCountDownManager, savePersonalDataUseCase);
  }
}
