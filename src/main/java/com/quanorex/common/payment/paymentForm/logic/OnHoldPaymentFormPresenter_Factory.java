/*
 * Builds OnHoldPaymentFormPresenter objects from sixteen injected providers, one for each
 * constructor dependency. The constructor and the static create method only store the providers,
 * and nothing is resolved until get() runs. get() then asks every provider for an instance in a
 * fixed order and passes the results to newInstance, which calls the presenter constructor with
 * them. Code that already holds the sixteen dependencies can call newInstance directly and skip
 * the providers.
 */
package com.quanorex.common.payment.paymentForm.logic;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder;
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator;
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, which is itself a javax.inject Provider, an instance can be passed wherever
 * a Provider of the presenter is expected. It keeps no presenter of its own, so every get() yields
 * a newly constructed object.
 */
public final class OnHoldPaymentFormPresenter_Factory implements Factory<OnHoldPaymentFormPresenter> {
  /**
   * Each field holds a provider rather than a dependency, and the value behind it is fetched again
   * on every get(). Whether the presenter shares that object with other code depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider;

  private final Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

  private final Provider<PaymentFormValidator> paymentFormValidatorProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  /**
   * Stores the providers without null checks. A null provider is only noticed at get(), where
   * calling get() on it throws NullPointerException before any presenter is built.
   */
  public OnHoldPaymentFormPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentFormViewModelBuilderProvider = paymentFormViewModelBuilderProvider;
    this.checkoutPaypalRequestBuilderProvider = checkoutPaypalRequestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
    this.paymentFormValidatorProvider = paymentFormValidatorProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
  }

  @Override
  public OnHoldPaymentFormPresenter get() {
    // Java evaluates these arguments left to right, so the providers are consulted in field order.
    // If one throws, the later ones are not asked and no presenter is created. The argument order
    // must match newInstance's parameter order; because the sixteen parameter types differ,
    // swapping two of them will normally fail to compile rather than silently misroute a
    // dependency.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentStateProvider.get(), suitableForPaymentManagerProvider.get(), paymentFormViewModelBuilderProvider.get(), checkoutPaypalRequestBuilderProvider.get(), userManagerProvider.get(), tripsManagerProvider.get(), saveCreditCardRequestBuilderProvider.get(), paymentFormValidatorProvider.get(), userStorageServiceProvider.get(), issueOrderRequestBuilderProvider.get(), currencyUtilsProvider.get(), paymentMethodsManagerProvider.get(), encodingUtilsProvider.get(), iBAnalyticsManagerProvider.get(), dmpEventLoggerProvider.get());
  }

  /**
   * Does the same as calling the constructor. It lets wiring code build the factory through a
   * static method with the identical sixteen-provider parameter list and order.
   */
  public static OnHoldPaymentFormPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    return new OnHoldPaymentFormPresenter_Factory(localizationUtilsProvider, suitableForPaymentStateProvider, suitableForPaymentManagerProvider, paymentFormViewModelBuilderProvider, checkoutPaypalRequestBuilderProvider, userManagerProvider, tripsManagerProvider, saveCreditCardRequestBuilderProvider, paymentFormValidatorProvider, userStorageServiceProvider, issueOrderRequestBuilderProvider, currencyUtilsProvider, paymentMethodsManagerProvider, encodingUtilsProvider, iBAnalyticsManagerProvider, dmpEventLoggerProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers, so tests or hand wiring can create a
   * presenter without any Provider. Each call constructs a new presenter and adds no checks of its
   * own, so any null passed in reaches the presenter constructor unchanged.
   */
  public static OnHoldPaymentFormPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentFormViewModelBuilder paymentFormViewModelBuilder,
      CheckoutPaypalRequestBuilder checkoutPaypalRequestBuilder, UserManager userManager,
      TripsManager tripsManager, SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
      PaymentFormValidator paymentFormValidator, UserStorageService userStorageService,
      IssueOrderRequestBuilder issueOrderRequestBuilder, CurrencyUtils currencyUtils,
      PaymentMethodsManager paymentMethodsManager, EncodingUtils encodingUtils,
      IBAnalyticsManager iBAnalyticsManager, DMPEventLogger dmpEventLogger) {
    // This presenter also needs a TripsManager, a UserStorageService and an
    // IssueOrderRequestBuilder, which PaymentFormPresenter does not take. It also expects
    // PaymentMethodsManager near the end of the list instead of seventh, so argument lists cannot
    // be copied between the two factories without reordering.
    return new OnHoldPaymentFormPresenter(localizationUtils, suitableForPaymentState, suitableForPaymentManager, paymentFormViewModelBuilder, checkoutPaypalRequestBuilder, userManager, tripsManager, saveCreditCardRequestBuilder, paymentFormValidator, userStorageService, issueOrderRequestBuilder, currencyUtils, paymentMethodsManager, encodingUtils, iBAnalyticsManager, dmpEventLogger);
  }
}
