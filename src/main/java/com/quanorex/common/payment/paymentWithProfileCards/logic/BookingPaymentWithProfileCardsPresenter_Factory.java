/*
 * Supplies BookingPaymentWithProfileCardsPresenter objects to Dagger from sixteen providers. They
 * cover localization, the payment suitability state and manager, card validation, view-model
 * building, user and booking data, payment methods, analytics, order-issue requests, storage,
 * dates, encoding, event logging and currency. The constructor and create only store the
 * providers, and nothing is resolved until get runs. Each get takes one value from all sixteen
 * providers and passes them by position to newInstance, which calls the presenter constructor. No
 * result is cached, so every get returns a new presenter.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic;

import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder;
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator;
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingPaymentWithProfileCardsPresenter_Factory implements Factory<BookingPaymentWithProfileCardsPresenter> {
  /**
   * Every provider field is final and set once. The declaration order matches the parameter order
   * of the constructor, create and newInstance, which keeps the positional forwarding in get
   * aligned.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * The payment suitability state is held in its own provider, apart from its manager, so each get
   * resolves the two independently.
   */
  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider;

  private final Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * UserStorageService and StorageService are different types held by separate providers; the
   * presenter receives both, as its seventh and twelfth arguments.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  /**
   * BookingManager belongs to the inputs this presenter takes that the check-in presenter factory
   * does not. The others are the payment suitability state, user storage, storage service and
   * DateUtils.
   */
  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  /**
   * Analytics comes through two separate providers, this manager and dmpEventLoggerProvider
   * further down, and the presenter receives both.
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  /**
   * Stores the providers without calling get on any of them, so building the factory creates no
   * dependency. A null provider is accepted here and only fails once get is called.
   */
  public BookingPaymentWithProfileCardsPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DateUtils> dateUtilsProvider,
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
    this.bookingManagerProvider = bookingManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  @Override
  public BookingPaymentWithProfileCardsPresenter get() {
    // Providers are called left to right in parameter order. If one throws, the providers after it
    // are not reached and no presenter is built. Whether two presenters share a helper depends on
    // that provider's scoping.
    return newInstance(localizationUtilsProvider.get(), suitableForPaymentStateProvider.get(), suitableForPaymentManagerProvider.get(), paymentWithProfileCardsValidatorProvider.get(), paymentWithProfileCardsViewModelBuilderProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), bookingManagerProvider.get(), paymentMethodsManagerProvider.get(), iBAnalyticsManagerProvider.get(), issueOrderRequestBuilderProvider.get(), storageServiceProvider.get(), dateUtilsProvider.get(), encodingUtilsProvider.get(), dmpEventLoggerProvider.get(), currencyUtilsProvider.get());
  }

  /**
   * This static factory only wraps the sixteen providers in a new factory object. It does not
   * return a shared instance, unlike the validator factory.
   */
  public static BookingPaymentWithProfileCardsPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentWithProfileCardsValidator> paymentWithProfileCardsValidatorProvider,
      Provider<PaymentWithProfileCardsViewModelBuilder> paymentWithProfileCardsViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider) {
    return new BookingPaymentWithProfileCardsPresenter_Factory(localizationUtilsProvider, suitableForPaymentStateProvider, suitableForPaymentManagerProvider, paymentWithProfileCardsValidatorProvider, paymentWithProfileCardsViewModelBuilderProvider, userManagerProvider, userStorageServiceProvider, bookingManagerProvider, paymentMethodsManagerProvider, iBAnalyticsManagerProvider, issueOrderRequestBuilderProvider, storageServiceProvider, dateUtilsProvider, encodingUtilsProvider, dmpEventLoggerProvider, currencyUtilsProvider);
  }

  /**
   * Builds a presenter from ready values with no providers involved; callers must pass the sixteen
   * arguments in this exact order.
   */
  public static BookingPaymentWithProfileCardsPresenter newInstance(
      LocalizationUtils localizationUtils, SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentWithProfileCardsValidator paymentWithProfileCardsValidator,
      PaymentWithProfileCardsViewModelBuilder paymentWithProfileCardsViewModelBuilder,
      UserManager userManager, UserStorageService userStorageService,
      BookingManager bookingManager, PaymentMethodsManager paymentMethodsManager,
      IBAnalyticsManager iBAnalyticsManager, IssueOrderRequestBuilder issueOrderRequestBuilder,
      StorageService storageService, DateUtils dateUtils, EncodingUtils encodingUtils,
      DMPEventLogger dmpEventLogger, CurrencyUtils currencyUtils) {
    // The constructor receives exactly the values passed in, in the same order; this method adds
    // no checks or defaults.
    return new BookingPaymentWithProfileCardsPresenter(localizationUtils, suitableForPaymentState, suitableForPaymentManager, paymentWithProfileCardsValidator, paymentWithProfileCardsViewModelBuilder, userManager, userStorageService, bookingManager, paymentMethodsManager, iBAnalyticsManager, issueOrderRequestBuilder, storageService, dateUtils, encodingUtils, dmpEventLogger, currencyUtils);
  }
}
