/*
 * Builds a PaymentConfirmationViewModel on demand from five dependencies. create stores one
 * provider for each dependency, and every get call reads all five providers and passes the values
 * to newInstance, which calls the view model constructor. Nothing is cached in this class, so each
 * get returns a new view model. Whether the dependencies themselves are shared depends on the
 * providers passed to create.
 */
package com.quanorex.android.features.payment.screens.confirmation;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.order.GetLocalImportOrderUseCase;
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentConfirmationViewModel_Factory implements Factory<PaymentConfirmationViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so no dependency is looked up until
   * get runs.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  /**
   * Private, so instances can only come from create.
   */
  private PaymentConfirmationViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.surveyUrlUseCaseProvider = surveyUrlUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.getLocalImportOrderUseCaseProvider = getLocalImportOrderUseCaseProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
  }

  @Override
  public PaymentConfirmationViewModel get() {
    // Reads each provider once, from left to right, in the constructor's parameter order. All five
    // argument types are distinct, so swapping two arguments fails to compile rather than sending
    // a dependency to the wrong parameter.
    return newInstance(parameterServiceProvider.get(), surveyUrlUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), getLocalImportOrderUseCaseProvider.get(), iberiaNotificationManagerProvider.get());
  }

  /**
   * Does no null checks, so a null provider only fails when get calls it.
   */
  public static PaymentConfirmationViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetSurveyUrlUseCase> surveyUrlUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetLocalImportOrderUseCase> getLocalImportOrderUseCaseProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider) {
    return new PaymentConfirmationViewModel_Factory(parameterServiceProvider, surveyUrlUseCaseProvider, ibAnalyticsManagerProvider, getLocalImportOrderUseCaseProvider, iberiaNotificationManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without needing a factory
   * instance. get goes through this method, so the class has a single call to the constructor.
   */
  public static PaymentConfirmationViewModel newInstance(ParameterService parameterService,
      GetSurveyUrlUseCase surveyUrlUseCase, IBAnalyticsManagerInterface ibAnalyticsManager,
      GetLocalImportOrderUseCase getLocalImportOrderUseCase,
      IberiaNotificationManager iberiaNotificationManager) {
    return new PaymentConfirmationViewModel(parameterService, surveyUrlUseCase, ibAnalyticsManager, getLocalImportOrderUseCase, iberiaNotificationManager);
  }
}
