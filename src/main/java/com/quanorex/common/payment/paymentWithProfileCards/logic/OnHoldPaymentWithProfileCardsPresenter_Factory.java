/*
 * Creates OnHoldPaymentWithProfileCardsPresenter objects for Dagger from fourteen injected
 * Providers. The providers are stored once, through the constructor or the static create method.
 * Each get call resolves all fourteen and passes them to newInstance, which invokes the presenter
 * constructor. It has the shape of the sibling presenter factories but adds a UserManager and a
 * UserStorageService alongside a SuitableForPaymentState, TripsManager and
 * IssueOrderRequestBuilder. No instance is kept, so each get call returns a fresh presenter.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Dagger's Factory is a Provider, a component can inject this factory directly wherever a
 * Provider of the on-hold presenter is required.
 */
public final class OnHoldPaymentWithProfileCardsPresenter_Factory implements Factory<OnHoldPaymentWithProfileCardsPresenter> {
  /**
   * The provider fields are immutable after construction and are read only inside get, once per
   * call.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider;

  private final Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider;

  /**
   * Of the three factories here, only this one carries the user manager and user storage
   * providers; get still requests them on every call, like every other dependency.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Assigns each of the fourteen providers to its same-named field. Nothing is validated or
   * invoked here, so a missing binding or a null provider surfaces only when get is first called.
   */
  public OnHoldPaymentWithProfileCardsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentWithProfileCardsValidatorProvider = paymentWithProfileCardsValidatorProvider;
    this.paymentWithProfileCardsViewModelBuilderProvider = paymentWithProfileCardsViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public OnHoldPaymentWithProfileCardsPresenter get() {
    // Resolves the providers left to right, matching the presenter constructor's order from
    // localization utils to currency utils. An exception from any provider stops the call before
    // the presenter is created, and the providers after it are not consulted. Nothing from an
    // earlier call is reused.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentStateProvider.get(), suitableForPaymentManagerProvider.get(), paymentWithProfileCardsValidatorProvider.get(), paymentWithProfileCardsViewModelBuilderProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), tripsManagerProvider.get(), paymentMethodsManagerProvider.get(), iBAnalyticsManagerProvider.get(), issueOrderRequestBuilderProvider.get(), encodingUtilsProvider.get(), dmpEventLoggerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * Thin static wrapper around the constructor that keeps the same fourteen-parameter order. Each
   * call returns a distinct factory, even when given the same providers.
   */
  public static OnHoldPaymentWithProfileCardsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new OnHoldPaymentWithProfileCardsPresenter_Factory(localizationUtilsProvider, suitableForPaymentStateProvider, suitableForPaymentManagerProvider, paymentWithProfileCardsValidatorProvider, paymentWithProfileCardsViewModelBuilderProvider, userManagerProvider, userStorageServiceProvider, tripsManagerProvider, paymentMethodsManagerProvider, iBAnalyticsManagerProvider, issueOrderRequestBuilderProvider, encodingUtilsProvider, dmpEventLoggerProvider, currencyUtilsProvider);
  }

  /**
   * Creates the presenter straight from resolved dependencies, without touching any Provider. get
   * funnels through this method, so a change to the presenter's constructor needs matching edits
   * only here and in the parameter lists above.
   */
  public static OnHoldPaymentWithProfileCardsPresenter newInstance(
      LocalizationUtils localizationUtils, SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentWithProfileCardsValidator paymentWithProfileCardsValidator,
      PaymentWithProfileCardsViewModelBuilder paymentWithProfileCardsViewModelBuilder,
      UserManager userManager, UserStorageService userStorageService,
      TripsManager tripsManager, PaymentMethodsManager paymentMethodsManager,
      IBAnalyticsManager iBAnalyticsManager, IssueOrderRequestBuilder issueOrderRequestBuilder,
      EncodingUtils encodingUtils, DMPEventLogger dmpEventLogger, CurrencyUtils currencyUtils) {
    // Hands every argument to the presenter constructor unchanged and in received order, so the
    // order of this method's parameters must mirror that constructor.
    return new OnHoldPaymentWithProfileCardsPresenter(localizationUtils, suitableForPaymentState, suitableForPaymentManager, paymentWithProfileCardsValidator, paymentWithProfileCardsViewModelBuilder, userManager, userStorageService, tripsManager, paymentMethodsManager, iBAnalyticsManager, issueOrderRequestBuilder, encodingUtils, dmpEventLogger, currencyUtils);
  }
}
