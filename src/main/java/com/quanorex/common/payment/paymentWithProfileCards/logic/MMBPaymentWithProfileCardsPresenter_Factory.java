/*
 * Builds MMBPaymentWithProfileCardsPresenter objects for Dagger from thirteen Providers, one per
 * presenter constructor dependency. Either the public constructor or the static create method
 * stores the providers. Each get call then asks every provider for a value and hands the thirteen
 * results to newInstance, which calls the presenter constructor. Nothing is cached here, so each
 * get call produces a new presenter object; whether its dependencies are shared depends only on
 * what each provider returns. Unlike the other two factories in this package, this one supplies a
 * SuitableForAncillariesState and an AncillariesManager instead of a SuitableForPaymentState.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic;

import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory interface extends javax.inject.Provider, so a component can use this object
 * wherever a Provider of this presenter is expected.
 */
public final class MMBPaymentWithProfileCardsPresenter_Factory implements Factory<MMBPaymentWithProfileCardsPresenter> {
  /**
   * Each provider field is final and set only by the constructor. None of them is called until get
   * runs, so building the factory never builds any dependency.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider;

  private final Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Stores the thirteen providers as given, without calling them or checking them for null. A null
   * provider therefore fails only later, as a NullPointerException on the first get call. Each
   * parameter is assigned to the field with the same name.
   */
  public MMBPaymentWithProfileCardsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider, Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentWithProfileCardsValidatorProvider = paymentWithProfileCardsValidatorProvider;
    this.paymentWithProfileCardsViewModelBuilderProvider = paymentWithProfileCardsViewModelBuilderProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public MMBPaymentWithProfileCardsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the presenter
    // constructor's order, from localization utils through currency utils. If one of them throws,
    // the later ones are never called and no presenter is built. Every call queries all thirteen
    // providers again.
    return newInstance(localizationUtilsProvider.get(), suitableForAncillariesStateProvider.get(), suitableForPaymentManagerProvider.get(), paymentWithProfileCardsValidatorProvider.get(), paymentWithProfileCardsViewModelBuilderProvider.get(), paymentMethodsManagerProvider.get(), iBAnalyticsManagerProvider.get(), encodingUtilsProvider.get(), issueOrderRequestBuilderProvider.get(), ancillariesManagerProvider.get(), tripsManagerProvider.get(), dmpEventLoggerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * Static entry point that forwards the thirteen providers to the constructor in the same order.
   * It adds no checks and no sharing, so two create calls give two independent factories holding
   * the same provider references.
   */
  public static MMBPaymentWithProfileCardsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<TripsManager> tripsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider, Provider<CurrencyUtils> currencyUtilsProvider) {
    return new MMBPaymentWithProfileCardsPresenter_Factory(localizationUtilsProvider, suitableForAncillariesStateProvider, suitableForPaymentManagerProvider, paymentWithProfileCardsValidatorProvider, paymentWithProfileCardsViewModelBuilderProvider, paymentMethodsManagerProvider, iBAnalyticsManagerProvider, encodingUtilsProvider, issueOrderRequestBuilderProvider, ancillariesManagerProvider, tripsManagerProvider, dmpEventLoggerProvider, currencyUtilsProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, with no Provider lookups. This
   * lets callers that already hold the objects skip the providers. get also routes through this
   * method, so the mapping from arguments to the presenter constructor lives in one place.
   */
  public static MMBPaymentWithProfileCardsPresenter newInstance(LocalizationUtils localizationUtils,
      SuitableForAncillariesState suitableForAncillariesState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentWithProfileCardsValidator paymentWithProfileCardsValidator,
      PaymentWithProfileCardsViewModelBuilder paymentWithProfileCardsViewModelBuilder,
      PaymentMethodsManager paymentMethodsManager, IBAnalyticsManager iBAnalyticsManager,
      EncodingUtils encodingUtils, IssueOrderRequestBuilder issueOrderRequestBuilder,
      AncillariesManager ancillariesManager, TripsManager tripsManager,
      DMPEventLogger dmpEventLogger, CurrencyUtils currencyUtils) {
    // Passes each argument through unchanged, in the order received; the parameter list here must
    // follow the MMBPaymentWithProfileCardsPresenter constructor exactly.
    return new MMBPaymentWithProfileCardsPresenter(localizationUtils, suitableForAncillariesState, suitableForPaymentManager, paymentWithProfileCardsValidator, paymentWithProfileCardsViewModelBuilder, paymentMethodsManager, iBAnalyticsManager, encodingUtils, issueOrderRequestBuilder, ancillariesManager, tripsManager, dmpEventLogger, currencyUtils);
  }
}
