/*
 * Builds an MMBPaymentFormPresenter from sixteen dependencies, each held as a
 * javax.inject.Provider until a presenter is requested. The constructor and the static create
 * method only store the providers. get() then resolves each one in field order and passes the
 * values to newInstance, which calls the presenter's constructor by position. The dependency set
 * matches CheckinPaymentFormPresenter_Factory except that TripsManager replaces CheckinManager,
 * but the order differs; SuitableForAncillariesState, for example, comes second here. Any change
 * to the presenter's constructor therefore has to be mirrored in the fields, both parameter lists,
 * get() and newInstance of this class.
 */
package com.quanorex.common.payment.paymentForm.logic;

import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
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
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, a Provider of MMBPaymentFormPresenter, so an instance can stand
 * wherever the graph needs such a provider. No presenter is stored or reused between calls.
 */
public final class MMBPaymentFormPresenter_Factory
    implements Factory<MMBPaymentFormPresenter> {
  /**
   * All provider fields are final and assigned once in the constructor. Each is resolved again on
   * every get() call, so nothing is looked up while the factory is being constructed.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider;

  private final Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

  private final Provider<PaymentFormValidator> paymentFormValidatorProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  /**
   * TripsManager is the dependency that sets this factory apart from the check-in one, which takes
   * a CheckinManager in this role instead.
   */
  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory has no effect on
   * any dependency and does not depend on one being available yet.
   */
  public MMBPaymentFormPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    // The providers are not checked for null here. A null one would only fail later, with a
    // NullPointerException, when get() calls it.
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentFormViewModelBuilderProvider = paymentFormViewModelBuilderProvider;
    this.checkoutPaypalRequestBuilderProvider = checkoutPaypalRequestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
    this.paymentFormValidatorProvider = paymentFormValidatorProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
  }

  /**
   * Each call constructs a new presenter through newInstance. Whether two presenters receive the
   * same dependency objects is decided by the scoping of the providers, not by this method.
   */
  @Override
  public MMBPaymentFormPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in this order. An
    // exception from one stops the rest from being called, and no presenter is returned.
    return newInstance(
        localizationUtilsProvider.get(),
        suitableForAncillariesStateProvider.get(),
        suitableForPaymentManagerProvider.get(),
        paymentFormViewModelBuilderProvider.get(),
        checkoutPaypalRequestBuilderProvider.get(),
        userManagerProvider.get(),
        saveCreditCardRequestBuilderProvider.get(),
        paymentFormValidatorProvider.get(),
        paymentMethodsManagerProvider.get(),
        tripsManagerProvider.get(),
        iBAnalyticsManagerProvider.get(),
        dmpEventLoggerProvider.get(),
        ancillariesManagerProvider.get(),
        issueOrderRequestBuilderProvider.get(),
        currencyUtilsProvider.get(),
        encodingUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor taking the same providers in the same order. A new
   * factory is created on each call.
   */
  public static MMBPaymentFormPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    // The parameters are forwarded unchanged and in the same order, so create and the constructor
    // stay interchangeable.
    return new MMBPaymentFormPresenter_Factory(
        localizationUtilsProvider,
        suitableForAncillariesStateProvider,
        suitableForPaymentManagerProvider,
        paymentFormViewModelBuilderProvider,
        checkoutPaypalRequestBuilderProvider,
        userManagerProvider,
        saveCreditCardRequestBuilderProvider,
        paymentFormValidatorProvider,
        paymentMethodsManagerProvider,
        tripsManagerProvider,
        iBAnalyticsManagerProvider,
        dmpEventLoggerProvider,
        ancillariesManagerProvider,
        issueOrderRequestBuilderProvider,
        currencyUtilsProvider,
        encodingUtilsProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers
   * entirely. get() ends up here after resolving each provider.
   */
  public static MMBPaymentFormPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForAncillariesState suitableForAncillariesState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentFormViewModelBuilder paymentFormViewModelBuilder,
      CheckoutPaypalRequestBuilder checkoutPaypalRequestBuilder, UserManager userManager,
      SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
      PaymentFormValidator paymentFormValidator, PaymentMethodsManager paymentMethodsManager,
      TripsManager tripsManager, IBAnalyticsManager iBAnalyticsManager,
      DMPEventLogger dmpEventLogger, AncillariesManager ancillariesManager,
      IssueOrderRequestBuilder issueOrderRequestBuilder, CurrencyUtils currencyUtils,
      EncodingUtils encodingUtils) {
    // The presenter's constructor takes these by position, so this argument order must stay the
    // same as the constructor's parameter order.
    return new MMBPaymentFormPresenter(localizationUtils, suitableForAncillariesState,
        suitableForPaymentManager, paymentFormViewModelBuilder, checkoutPaypalRequestBuilder,
        userManager, saveCreditCardRequestBuilder, paymentFormValidator, paymentMethodsManager,
        tripsManager, iBAnalyticsManager, dmpEventLogger, ancillariesManager,
        issueOrderRequestBuilder, currencyUtils, encodingUtils);
  }
}
