/*
 * Creates PaymentConfirmationViewModel objects for Dagger from six providers: the parameter
 * service, the remote configuration, the survey URL use case, the payment analytics, the
 * import-order use case and a SavedStateHandle. create() stores the providers, get() takes one
 * value from each, and newInstance() passes them to the constructor in that order.
 */
package com.quanorex.android.features.booking.features.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentConfirmationViewModel_Factory implements Factory<PaymentConfirmationViewModel> {
  /**
   * There is one provider per constructor parameter. Each field is final and is set once in the
   * private constructor, which only create() calls.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider;

  private final Provider<ConfirmedPaymentAnalytics> confirmedPaymentAnalyticsProvider;

  private final Provider<GetImportOrderUseCase> importOrderUseCaseProvider;

  /**
   * Supplies the SavedStateHandle given to the view model. Like the other five providers, it is
   * read on every get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PaymentConfirmationViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<ConfirmedPaymentAnalytics> confirmedPaymentAnalyticsProvider,
      Provider<GetImportOrderUseCase> importOrderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.surveyUrlUseCaseProvider = surveyUrlUseCaseProvider;
    this.confirmedPaymentAnalyticsProvider = confirmedPaymentAnalyticsProvider;
    this.importOrderUseCaseProvider = importOrderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentConfirmationViewModel get() {
    // Each provider is drawn once, in constructor order, so every call builds a new view model. A
    // provider that throws stops the call before construction, and no object is made.
    return newInstance(parameterServiceProvider.get(), remoteConfigurationProvider.get(), surveyUrlUseCaseProvider.get(), confirmedPaymentAnalyticsProvider.get(), importOrderUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PaymentConfirmationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<ConfirmedPaymentAnalytics> confirmedPaymentAnalyticsProvider,
      Provider<GetImportOrderUseCase> importOrderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The six providers must be passed in this order. Their types all differ, so swapping two of
    // them fails to compile instead of wiring the wrong dependency.
    return new PaymentConfirmationViewModel_Factory(parameterServiceProvider, remoteConfigurationProvider, surveyUrlUseCaseProvider, confirmedPaymentAnalyticsProvider, importOrderUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point for a caller that already holds all six dependencies. It builds the view
   * model without going through any provider.
   */
  public static PaymentConfirmationViewModel newInstance(ParameterService parameterService,
      RemoteConfiguration remoteConfiguration, GetSurveyUrlUseCase getSurveyUrlUseCase,
      ConfirmedPaymentAnalytics confirmedPaymentAnalytics,
      GetImportOrderUseCase importOrderUseCase, SavedStateHandle savedStateHandle) {
    return new PaymentConfirmationViewModel(parameterService, remoteConfiguration, getSurveyUrlUseCase, confirmedPaymentAnalytics, importOrderUseCase, savedStateHandle);
  }
}
