/*
 * Supplies CheckinPaymentWithProfileCardsPresenter objects to Dagger from thirteen providers. They
 * cover localization, the payment suitability manager, the card validator and view-model builder,
 * analytics, the user manager, payment methods, ancillaries state and manager, the order-issue
 * request builder, encoding, event logging and currency. The constructor and create only keep the
 * providers. get resolves all thirteen in parameter order and passes them to newInstance, which
 * calls the presenter constructor. The booking factory's booking, storage and date inputs are
 * replaced here by the ancillaries state and manager, and each get returns a new presenter.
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
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinPaymentWithProfileCardsPresenter_Factory implements Factory<CheckinPaymentWithProfileCardsPresenter> {
  /**
   * The field declaration order matches the constructor, create and newInstance parameter lists,
   * which keeps the positional argument passing in get aligned.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider;

  private final Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider;

  /**
   * The analytics manager is the fifth argument here but the tenth in the booking factory, so the
   * two presenters' parameter lists do not line up.
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  /**
   * Ancillaries state takes the place of the payment suitability state used by the booking
   * presenter; of that pair, only SuitableForPaymentManager is taken here.
   */
  private final Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  /**
   * AncillariesManager, from the ancillaries net package, is the tenth argument in every parameter
   * list of this factory.
   */
  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Only stores the providers; no provider is queried until get, so a null provider would fail
   * there and not here.
   */
  public CheckinPaymentWithProfileCardsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentWithProfileCardsValidatorProvider = paymentWithProfileCardsValidatorProvider;
    this.paymentWithProfileCardsViewModelBuilderProvider = paymentWithProfileCardsViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.suitableForAncillariesStateProvider = suitableForAncillariesStateProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public CheckinPaymentWithProfileCardsPresenter get() {
    // All thirteen providers are called left to right on each get. If one throws, the later ones
    // are skipped and no presenter is created. Whether presenters share a dependency depends on
    // the scoping of its provider.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentManagerProvider.get(), paymentWithProfileCardsValidatorProvider.get(), paymentWithProfileCardsViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get(), userManagerProvider.get(), paymentMethodsManagerProvider.get(), suitableForAncillariesStateProvider.get(), issueOrderRequestBuilderProvider.get(), ancillariesManagerProvider.get(), encodingUtilsProvider.get(), dmpEventLoggerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * Wraps the thirteen providers in a new factory object each time it is called; no factory
   * instance is shared.
   */
  public static CheckinPaymentWithProfileCardsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<SuitableForAncillariesState> suitableForAncillariesStateProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new CheckinPaymentWithProfileCardsPresenter_Factory(localizationUtilsProvider, suitableForPaymentManagerProvider, paymentWithProfileCardsValidatorProvider, paymentWithProfileCardsViewModelBuilderProvider, iBAnalyticsManagerProvider, userManagerProvider, paymentMethodsManagerProvider, suitableForAncillariesStateProvider, issueOrderRequestBuilderProvider, ancillariesManagerProvider, encodingUtilsProvider, dmpEventLoggerProvider, currencyUtilsProvider);
  }

  /**
   * Lets a caller that already holds all thirteen values build a presenter without providers,
   * passing the values in this exact order.
   */
  public static CheckinPaymentWithProfileCardsPresenter newInstance(
      LocalizationUtils localizationUtils, SuitableForPaymentManager suitableForPaymentManager,
      PaymentWithProfileCardsValidator paymentWithProfileCardsValidator,
      PaymentWithProfileCardsViewModelBuilder paymentWithProfileCardsViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager, UserManager userManager,
      PaymentMethodsManager paymentMethodsManager,
      SuitableForAncillariesState suitableForAncillariesState,
      IssueOrderRequestBuilder issueOrderRequestBuilder, AncillariesManager ancillariesManager,
      EncodingUtils encodingUtils, DMPEventLogger dmpEventLogger, CurrencyUtils currencyUtils) {
    // Passes the arguments to the constructor unchanged and in the same order, with no checks or
    // defaults added.
    return new CheckinPaymentWithProfileCardsPresenter(localizationUtils, suitableForPaymentManager, paymentWithProfileCardsValidator, paymentWithProfileCardsViewModelBuilder, iBAnalyticsManager, userManager, paymentMethodsManager, suitableForAncillariesState, issueOrderRequestBuilder, ancillariesManager, encodingUtils, dmpEventLogger, currencyUtils);
  }
}
