/*
 * Supplies PaymentWithProfileCardsPresenter objects to Dagger using ten injected Providers, the
 * smallest dependency set of the three presenter factories in this package. The providers are
 * captured once by the constructor or create. Each get call pulls one value from every provider
 * and forwards them through newInstance to the presenter constructor. No TripsManager,
 * IssueOrderRequestBuilder or user-related dependency is involved, and no presenter is retained
 * between calls.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic;

import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and therefore a Provider, this class can be handed to any code that asks
 * for a Provider of this presenter.
 */
public final class PaymentWithProfileCardsPresenter_Factory implements Factory<PaymentWithProfileCardsPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  /**
   * In this factory, the analytics manager and payment methods manager providers come fourth and
   * fifth, earlier than in the other two factories. That position follows this presenter's own
   * constructor order.
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider;

  private final Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Keeps the ten providers in final fields without invoking them. A null argument is accepted
   * here and causes a NullPointerException only when get dereferences it.
   */
  public PaymentWithProfileCardsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.paymentWithProfileCardsValidatorProvider = paymentWithProfileCardsValidatorProvider;
    this.paymentWithProfileCardsViewModelBuilderProvider = paymentWithProfileCardsViewModelBuilderProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public PaymentWithProfileCardsPresenter get() {
    // The ten providers are called left to right in constructor order, and all of them are called
    // again on each invocation. If any provider throws, the providers after it are not called and
    // no presenter is returned.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentStateProvider.get(), suitableForPaymentManagerProvider.get(), iBAnalyticsManagerProvider.get(), paymentMethodsManagerProvider.get(), paymentWithProfileCardsValidatorProvider.get(), paymentWithProfileCardsViewModelBuilderProvider.get(), encodingUtilsProvider.get(), dmpEventLoggerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * Static creation path equivalent to calling the constructor with the same ten providers in the
   * same order. No caching or validation is added.
   */
  public static PaymentWithProfileCardsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new PaymentWithProfileCardsPresenter_Factory(localizationUtilsProvider, suitableForPaymentStateProvider, suitableForPaymentManagerProvider, iBAnalyticsManagerProvider, paymentMethodsManagerProvider, paymentWithProfileCardsValidatorProvider, paymentWithProfileCardsViewModelBuilderProvider, encodingUtilsProvider, dmpEventLoggerProvider, currencyUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold the ten dependencies; get also
   * delegates here after resolving its providers.
   */
  public static PaymentWithProfileCardsPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      IBAnalyticsManager iBAnalyticsManager, PaymentMethodsManager paymentMethodsManager,
      PaymentWithProfileCardsValidator paymentWithProfileCardsValidator,
      PaymentWithProfileCardsViewModelBuilder paymentWithProfileCardsViewModelBuilder,
      EncodingUtils encodingUtils, DMPEventLogger dmpEventLogger, CurrencyUtils currencyUtils) {
    // Forwards the arguments unchanged, so this parameter order has to track the
    // PaymentWithProfileCardsPresenter constructor, including the early position of the analytics
    // and payment methods managers.
    return new PaymentWithProfileCardsPresenter(localizationUtils, suitableForPaymentState, suitableForPaymentManager, iBAnalyticsManager, paymentMethodsManager, paymentWithProfileCardsValidator, paymentWithProfileCardsViewModelBuilder, encodingUtils, dmpEventLogger, currencyUtils);
  }
}
