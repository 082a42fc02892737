/*
 * Builds PaymentMethodsViewModel for Dagger from fourteen providers. They cover storage,
 * analytics, order, voucher and discount deletion, phone codes, payment steps, remote
 * configuration, UI state building, user info and saved state. create() wraps the providers in a
 * factory, and get() resolves each provider and hands the values to newInstance(), which calls the
 * view model constructor. The factory stores providers rather than their values, so nothing is
 * resolved until get() runs, and each get() returns a new view model. The argument order is the
 * same in the constructor, create(), get() and newInstance().
 */
package com.quanorex.android.features.payment.screens.paymentmethods;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.location.GetPhoneCodesUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.DeletePartnerDiscountUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteVoucherUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.payment.usecase.DoPaymentUseCase;
import com.quanorex.android.domain.payment.usecase.FinalizePaymentUseCase;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodDetailUseCase;
import com.quanorex.android.domain.payment.usecase.GetPaymentMethodsAndContextUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  /**
   * Each field holds a provider, not a resolved dependency, so its get() is called again for every
   * view model built. Whether that yields a new or a shared object depends on the provider's own
   * binding.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider;

  /**
   * Supplies GetPaymentMethodDetailUseCase, which newInstance receives as
   * paymentMethodDetailUseCase.
   */
  private final Provider<GetPaymentMethodDetailUseCase> paymentMethodDetailUseCaseProvider;

  private final Provider<DoPaymentUseCase> doPaymentUseCaseProvider;

  private final Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<PaymentMethodsUiStateBuilder> paymentMethodsUiStateBuilderProvider;

  private final Provider<DeleteVoucherUseCase> deleteVoucherUseCaseProvider;

  private final Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider;

  /**
   * Supplies GetPaymentMethodsAndContextUseCase, which newInstance receives as
   * getPaymentMethodsCloudUseCase.
   */
  private final Provider<GetPaymentMethodsAndContextUseCase> getPaymentMethodsCloudUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * SavedStateHandle comes through a provider like the others, so its value is read at each get()
   * call rather than captured when the factory is made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor is private, so instances come only from create(). It stores the fourteen
   * providers without calling any of them.
   */
  private PaymentMethodsViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetPaymentMethodDetailUseCase> paymentMethodDetailUseCaseProvider,
      Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<PaymentMethodsUiStateBuilder> paymentMethodsUiStateBuilderProvider,
      Provider<DeleteVoucherUseCase> deleteVoucherUseCaseProvider,
      Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider,
      Provider<GetPaymentMethodsAndContextUseCase> getPaymentMethodsCloudUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    this.getPhoneCodesUseCaseProvider = getPhoneCodesUseCaseProvider;
    this.paymentMethodDetailUseCaseProvider = paymentMethodDetailUseCaseProvider;
    this.doPaymentUseCaseProvider = doPaymentUseCaseProvider;
    this.finalizePaymentUseCaseProvider = finalizePaymentUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.paymentMethodsUiStateBuilderProvider = paymentMethodsUiStateBuilderProvider;
    this.deleteVoucherUseCaseProvider = deleteVoucherUseCaseProvider;
    this.deletePartnerDiscountUseCaseProvider = deletePartnerDiscountUseCaseProvider;
    this.getPaymentMethodsCloudUseCaseProvider = getPaymentMethodsCloudUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the providers left to right in the constructor's parameter order, then delegates to
   * newInstance(). If any provider throws, no view model is built and the exception propagates to
   * the caller.
   */
  @Override
  public PaymentMethodsViewModel get() {
    return newInstance(parameterServiceProvider.get(), ibAnalyticsManagerProvider.get(), deleteOrderUseCaseProvider.get(), getPhoneCodesUseCaseProvider.get(), paymentMethodDetailUseCaseProvider.get(), doPaymentUseCaseProvider.get(), finalizePaymentUseCaseProvider.get(), remoteConfigurationProvider.get(), paymentMethodsUiStateBuilderProvider.get(), deleteVoucherUseCaseProvider.get(), deletePartnerDiscountUseCaseProvider.get(), getPaymentMethodsCloudUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory object on every call, unlike the stateless factories in this package
   * that reuse a single holder instance.
   */
  public static PaymentMethodsViewModel_Factory create(Provider<ParameterService> parameterServiceProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<GetPhoneCodesUseCase> getPhoneCodesUseCaseProvider,
      Provider<GetPaymentMethodDetailUseCase> paymentMethodDetailUseCaseProvider,
      Provider<DoPaymentUseCase> doPaymentUseCaseProvider,
      Provider<FinalizePaymentUseCase> finalizePaymentUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<PaymentMethodsUiStateBuilder> paymentMethodsUiStateBuilderProvider,
      Provider<DeleteVoucherUseCase> deleteVoucherUseCaseProvider,
      Provider<DeletePartnerDiscountUseCase> deletePartnerDiscountUseCaseProvider,
      Provider<GetPaymentMethodsAndContextUseCase> getPaymentMethodsCloudUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodsViewModel_Factory(parameterServiceProvider, ibAnalyticsManagerProvider, deleteOrderUseCaseProvider, getPhoneCodesUseCaseProvider, paymentMethodDetailUseCaseProvider, doPaymentUseCaseProvider, finalizePaymentUseCaseProvider, remoteConfigurationProvider, paymentMethodsUiStateBuilderProvider, deleteVoucherUseCaseProvider, deletePartnerDiscountUseCaseProvider, getPaymentMethodsCloudUseCaseProvider, getUserInfoUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Lets the view model be built directly from values that are already resolved, without
   * providers. It adds no checks of its own, so every argument reaches the PaymentMethodsViewModel
   * constructor unchanged.
   */
  public static PaymentMethodsViewModel newInstance(ParameterService parameterService,
      IBAnalyticsManagerInterface ibAnalyticsManager, DeleteOrderUseCase deleteOrderUseCase,
      GetPhoneCodesUseCase getPhoneCodesUseCase,
      GetPaymentMethodDetailUseCase paymentMethodDetailUseCase, DoPaymentUseCase doPaymentUseCase,
      FinalizePaymentUseCase finalizePaymentUseCase, RemoteConfiguration remoteConfiguration,
      PaymentMethodsUiStateBuilder paymentMethodsUiStateBuilder,
      DeleteVoucherUseCase deleteVoucherUseCase,
      DeletePartnerDiscountUseCase deletePartnerDiscountUseCase,
      GetPaymentMethodsAndContextUseCase getPaymentMethodsCloudUseCase,
      GetUserInfoUseCase getUserInfoUseCase, SavedStateHandle savedStateHandle) {
    // Every parameter has a distinct type, so an order mismatch with the view model constructor
    // fails to compile rather than silently swapping two values.
    return new PaymentMethodsViewModel(parameterService, ibAnalyticsManager, deleteOrderUseCase, getPhoneCodesUseCase, paymentMethodDetailUseCase, doPaymentUseCase, finalizePaymentUseCase, remoteConfiguration, paymentMethodsUiStateBuilder, deleteVoucherUseCase, deletePartnerDiscountUseCase, getPaymentMethodsCloudUseCase, getUserInfoUseCase, savedStateHandle);
  }
}
