/*
 * Supplies PaymentMethodsViewModel instances to Dagger from four providers: the parameter service,
 * the analytics manager, the import-order use case and the delete-order use case. create only
 * stores the providers; each get call asks every provider for a value in that order and passes
 * them to newInstance, which calls the view model constructor. Nothing is cached here, so each get
 * yields a new view model.
 */
package com.quanorex.android.features.payment.screens.methods;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  /**
   * Providers are kept instead of resolved values so that each dependency is looked up when get
   * runs, not when the factory is built.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private PaymentMethodsViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // All four dependencies are resolved here before the constructor runs, so if a provider
    // throws, the exception leaves get and no view model is built.
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get(), getImportOrderUseCaseProvider.get(), deleteOrderUseCaseProvider.get());
  }

  /**
   * Static entry point that wires the four providers into a new factory; it does no lookups
   * itself.
   */
  public static PaymentMethodsViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider) {
    return new PaymentMethodsViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider, getImportOrderUseCaseProvider, deleteOrderUseCaseProvider);
  }

  /**
   * Static so that a caller that already holds the four dependencies can build the view model
   * without a factory instance.
   */
  public static PaymentMethodsViewModel newInstance(ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManager, GetImportOrderUseCase getImportOrderUseCase,
      DeleteOrderUseCase deleteOrderUseCase) {
    return new PaymentMethodsViewModel(parameterService, ibAnalyticsManager, getImportOrderUseCase, deleteOrderUseCase);
  }
}
