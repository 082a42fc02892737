/*
 * Creates PaymentFormPresenter objects from thirteen providers, one for each constructor argument.
 * Construction and create only keep the providers, and dependencies are resolved once per get()
 * call. get() passes them in a fixed order to newInstance, which invokes the presenter
 * constructor. Callers that already hold the thirteen objects can use newInstance directly and
 * bypass the providers altogether.
 */
package com.quanorex.common.payment.paymentForm.logic;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator;
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory and therefore a Provider, this class holds no presenter and caches
 * nothing, so every get() returns a newly constructed PaymentFormPresenter.
 */
public final class PaymentFormPresenter_Factory implements Factory<PaymentFormPresenter> {
  /**
   * The stored providers are only queried inside get(). Holding them rather than resolved values
   * lets the factory exist before its dependencies can be produced, and gives each presenter
   * whatever the providers hand out at that moment.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider;

  private final Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

  private final Provider<PaymentFormValidator> paymentFormValidatorProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  /**
   * No null checks are made here. A null provider shows up later as a NullPointerException at
   * get(), before the presenter is constructed.
   */
  public PaymentFormPresenter_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentFormViewModelBuilderProvider = paymentFormViewModelBuilderProvider;
    this.checkoutPaypalRequestBuilderProvider = checkoutPaypalRequestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
    this.paymentFormValidatorProvider = paymentFormValidatorProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
  }

  @Override
  public PaymentFormPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in this order. A failure
    // in one stops the rest and leaves no presenter. The order must follow newInstance's
    // parameters; because the thirteen types differ, a misplaced argument will normally fail to
    // compile rather than quietly mixing up dependencies.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentStateProvider.get(), suitableForPaymentManagerProvider.get(), paymentFormViewModelBuilderProvider.get(), checkoutPaypalRequestBuilderProvider.get(), userManagerProvider.get(), paymentMethodsManagerProvider.get(), saveCreditCardRequestBuilderProvider.get(), paymentFormValidatorProvider.get(), currencyUtilsProvider.get(), iBAnalyticsManagerProvider.get(), encodingUtilsProvider.get(), dmpEventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same thirteen providers in the same order.
   */
  public static PaymentFormPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    return new PaymentFormPresenter_Factory(localizationUtilsProvider, suitableForPaymentStateProvider, suitableForPaymentManagerProvider, paymentFormViewModelBuilderProvider, checkoutPaypalRequestBuilderProvider, userManagerProvider, paymentMethodsManagerProvider, saveCreditCardRequestBuilderProvider, paymentFormValidatorProvider, currencyUtilsProvider, iBAnalyticsManagerProvider, encodingUtilsProvider, dmpEventLoggerProvider);
  }

  /**
   * Accepts already-built dependencies, so tests or manual wiring can create the presenter without
   * providers. Each call constructs a fresh presenter with no extra validation.
   */
  public static PaymentFormPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentFormViewModelBuilder paymentFormViewModelBuilder,
      CheckoutPaypalRequestBuilder checkoutPaypalRequestBuilder, UserManager userManager,
      PaymentMethodsManager paymentMethodsManager,
      SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
      PaymentFormValidator paymentFormValidator, CurrencyUtils currencyUtils,
      IBAnalyticsManager iBAnalyticsManager, EncodingUtils encodingUtils,
      DMPEventLogger dmpEventLogger) {
    // Unlike the on-hold variant, this presenter takes no TripsManager, UserStorageService or
    // IssueOrderRequestBuilder, and PaymentMethodsManager comes right after UserManager. The
    // constructor must accept exactly this thirteen-argument order.
    return new PaymentFormPresenter(localizationUtils, suitableForPaymentState, suitableForPaymentManager, paymentFormViewModelBuilder, checkoutPaypalRequestBuilder, userManager, paymentMethodsManager, saveCreditCardRequestBuilder, paymentFormValidator, currencyUtils, iBAnalyticsManager, encodingUtils, dmpEventLogger);
  }
}
