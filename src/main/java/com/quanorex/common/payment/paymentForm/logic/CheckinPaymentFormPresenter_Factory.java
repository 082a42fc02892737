/*
 * Builds a CheckinPaymentFormPresenter from sixteen dependencies, each supplied through its own
 * javax.inject.Provider. The constructor, or the static create method that wraps it, only stores
 * the providers, and nothing is resolved until get() is called. Each get() call asks every
 * provider for a value in field order and passes the results to newInstance, which calls the
 * presenter's constructor by position. Because newInstance's argument order must match that
 * constructor, adding, removing or reordering a presenter dependency means changing the fields,
 * both parameter lists of the constructor and create, get() and newInstance together.
 */
package com.quanorex.common.payment.paymentForm.logic;

import com.quanorex.checkin.net.CheckinManager;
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a Provider of CheckinPaymentFormPresenter, so the
 * injection graph can use an instance of this class wherever a presenter provider is needed. The
 * class holds no presenter of its own and caches none between calls.
 */
public final class CheckinPaymentFormPresenter_Factory
    implements Factory<CheckinPaymentFormPresenter> {
  /**
   * Each provider field is final and set once by the constructor. It is kept unresolved so that
   * the dependency is looked up on every get() call rather than when the factory is built.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider;

  private final Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * CheckinManager is the one dependency here that MMBPaymentFormPresenter_Factory lacks; that
   * factory takes a TripsManager in its place, and the other fifteen types appear in both.
   */
  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

  private final Provider<PaymentFormValidator> paymentFormValidatorProvider;

  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Stores the sixteen providers without calling any of them, so building the factory touches no
   * dependency and cannot fail because one of them is unavailable.
   */
  public CheckinPaymentFormPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // No null checks are made on these assignments. A null provider only shows up when get() calls
    // it, and the NullPointerException is thrown there rather than here.
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentFormViewModelBuilderProvider = paymentFormViewModelBuilderProvider;
    this.checkoutPaypalRequestBuilderProvider = checkoutPaypalRequestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
    this.paymentFormValidatorProvider = paymentFormValidatorProvider;
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Returns a new presenter on every call, because newInstance always invokes the constructor.
   * Whether the dependencies handed in are shared between presenters depends on how each provider
   * is scoped, not on this method.
   */
  @Override
  public CheckinPaymentFormPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in the listed
    // order. If one of them throws, the later ones are never asked and no presenter is built.
    return newInstance(
        localizationUtilsProvider.get(),
        suitableForPaymentManagerProvider.get(),
        paymentFormViewModelBuilderProvider.get(),
        checkoutPaypalRequestBuilderProvider.get(),
        userManagerProvider.get(),
        checkinManagerProvider.get(),
        paymentMethodsManagerProvider.get(),
        saveCreditCardRequestBuilderProvider.get(),
        paymentFormValidatorProvider.get(),
        suitableForAncillariesStateProvider.get(),
        issueOrderRequestBuilderProvider.get(),
        ancillariesManagerProvider.get(),
        currencyUtilsProvider.get(),
        encodingUtilsProvider.get(),
        dmpEventLoggerProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with the same providers in
   * the same order. It creates a fresh factory on every call and reuses none.
   */
  public static CheckinPaymentFormPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
      Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
      Provider<PaymentFormValidator> paymentFormValidatorProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new CheckinPaymentFormPresenter_Factory(
        localizationUtilsProvider,
        suitableForPaymentManagerProvider,
        paymentFormViewModelBuilderProvider,
        checkoutPaypalRequestBuilderProvider,
        userManagerProvider,
        checkinManagerProvider,
        paymentMethodsManagerProvider,
        saveCreditCardRequestBuilderProvider,
        paymentFormValidatorProvider,
        suitableForAncillariesStateProvider,
        issueOrderRequestBuilderProvider,
        ancillariesManagerProvider,
        currencyUtilsProvider,
        encodingUtilsProvider,
        dmpEventLoggerProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, without touching any
   * provider. get() funnels through here, and a caller that already holds the objects themselves
   * can use it the same way.
   */
  public static CheckinPaymentFormPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentFormViewModelBuilder paymentFormViewModelBuilder,
      CheckoutPaypalRequestBuilder checkoutPaypalRequestBuilder, UserManager userManager,
      CheckinManager checkinManager, PaymentMethodsManager paymentMethodsManager,
      SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
      PaymentFormValidator paymentFormValidator,
      SuitableForAncillariesState suitableForAncillariesState,
      IssueOrderRequestBuilder issueOrderRequestBuilder, AncillariesManager ancillariesManager,
      CurrencyUtils currencyUtils, EncodingUtils encodingUtils, DMPEventLogger dmpEventLogger,
      IBAnalyticsManager iBAnalyticsManager) {
    // Arguments are passed by position in the same order as this method's parameters, which is the
    // order the presenter's constructor takes them.
    return new CheckinPaymentFormPresenter(localizationUtils, suitableForPaymentManager,
        paymentFormViewModelBuilder, checkoutPaypalRequestBuilder, userManager, checkinManager,
        paymentMethodsManager, saveCreditCardRequestBuilder, paymentFormValidator,
        suitableForAncillariesState, issueOrderRequestBuilder, ancillariesManager, currencyUtils,
        encodingUtils, dmpEventLogger, iBAnalyticsManager);
  }
}
