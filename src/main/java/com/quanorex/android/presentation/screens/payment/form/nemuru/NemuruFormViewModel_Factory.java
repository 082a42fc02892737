/*
 * Builds NemuruFormViewModel instances for Dagger from five providers: phone-code and user-info
 * use cases, validation utilities, an analytics manager and a phone validator. create() only
 * stores the providers. get() resolves one value from each provider and hands them to
 * newInstance(), which calls the constructor directly.
 */
package com.quanorex.android.presentation.screens.payment.form.nemuru;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.utils.validation.PhoneValidator;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NemuruFormViewModel_Factory implements Factory<NemuruFormViewModel> {
  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  /**
   * Private, so instances come only through create().
   */
  private NemuruFormViewModel_Factory(
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public NemuruFormViewModel get() {
    // Providers are read in constructor order: phone codes, user info, validation utils,
    // analytics, then phone validator. Each call queries all five again and returns a new view
    // model. If any provider throws, construction stops before the constructor runs.
    return newInstance(getPhoneCodesUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), validationUtilsProvider.get(), ibAnalyticsManagerProvider.get(), phoneValidatorProvider.get());
  }

  public static NemuruFormViewModel_Factory create(
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    return new NemuruFormViewModel_Factory(getPhoneCodesUseCaseProvider, getUserInfoUseCaseProvider, validationUtilsProvider, ibAnalyticsManagerProvider, phoneValidatorProvider);
  }

  /**
   * Builds the view model from ready instances and skips the providers entirely. The parameter
   * order must stay in step with the NemuruFormViewModel constructor.
   */
  public static NemuruFormViewModel newInstance(GetPhoneCodesUseCase getPhoneCodesUseCase,
      GetUserInfoUseCase getUserInfoUseCase, ValidationUtils validationUtils,
      IBAnalyticsManagerInterface ibAnalyticsManager, PhoneValidator phoneValidator) {
    return new NemuruFormViewModel(getPhoneCodesUseCase, getUserInfoUseCase, validationUtils, ibAnalyticsManager, phoneValidator);
  }
}
