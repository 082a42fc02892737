/*
 * Builds BookingPaymentFormPresenter instances for Dagger from eighteen providers. They cover
 * localization, payment-suitability state and logic, view-model and request builders, user,
 * booking, storage and payment-method services, formatting utilities and two analytics loggers.
 * create stores the providers, and each get takes one value from every provider and hands them to
 * newInstance, which calls the presenter constructor. All eighteen types differ, so an argument
 * passed in the wrong order fails to compile instead of silently misrouting a dependency.
 */
package com.quanorex.common.payment.paymentForm.logic;

import com.quanorex.booking.common.net.BookingManager;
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
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.EncodingUtils;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingPaymentFormPresenter_Factory implements Factory<BookingPaymentFormPresenter> {
	/**
	 * Providers are kept instead of resolved values, so each get can draw fresh instances for
	 * unscoped bindings, while scoped bindings are shared by the provider itself.
	 */
	private final Provider<LocalizationUtils> localizationUtilsProvider;

	/**
	 * Suitability state and its manager are distinct providers and reach the presenter as two
	 * separate arguments, state first.
	 */
	private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

	private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

	private final Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider;

	/**
	 * The three request builders (PayPal checkout, saved card and order issue) are spread through
	 * the argument list rather than grouped, so reordering one must be mirrored in the
	 * constructor, create, get and newInstance.
	 */
	private final Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider;

	private final Provider<UserManager> userManagerProvider;

	private final Provider<BookingManager> bookingManagerProvider;

	private final Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider;

	private final Provider<PaymentFormValidator> paymentFormValidatorProvider;

	/**
	 * UserStorageService and StorageService are separate types, so Dagger resolves them as two
	 * independent bindings even though both deal with storage.
	 */
	private final Provider<UserStorageService> userStorageServiceProvider;

	private final Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider;

	private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

	private final Provider<StorageService> storageServiceProvider;

	/**
	 * The date, currency, encoding and localization helpers also come from the graph, so callers
	 * of newInstance can supply their own.
	 */
	private final Provider<DateUtils> dateUtilsProvider;

	private final Provider<CurrencyUtils> currencyUtilsProvider;

	private final Provider<EncodingUtils> encodingUtilsProvider;

	/**
	 * The two analytics loggers always come last in every argument list.
	 */
	private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

	private final Provider<DMPEventLogger> dmpEventLoggerProvider;

	/**
	 * Only stores the providers; no provider is queried here, so building the factory creates no
	 * dependency.
	 */
	public BookingPaymentFormPresenter_Factory(
			Provider<LocalizationUtils> localizationUtilsProvider,
			Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
			Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
			Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
			Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
			Provider<UserManager> userManagerProvider,
			Provider<BookingManager> bookingManagerProvider,
			Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
			Provider<PaymentFormValidator> paymentFormValidatorProvider,
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
			Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
			Provider<StorageService> storageServiceProvider,
			Provider<DateUtils> dateUtilsProvider,
			Provider<CurrencyUtils> currencyUtilsProvider,
			Provider<EncodingUtils> encodingUtilsProvider,
			Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
			Provider<DMPEventLogger> dmpEventLoggerProvider) {
		this.localizationUtilsProvider = localizationUtilsProvider;
		this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
		this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
		this.paymentFormViewModelBuilderProvider = paymentFormViewModelBuilderProvider;
		this.checkoutPaypalRequestBuilderProvider = checkoutPaypalRequestBuilderProvider;
		this.userManagerProvider = userManagerProvider;
		this.bookingManagerProvider = bookingManagerProvider;
		this.saveCreditCardRequestBuilderProvider = saveCreditCardRequestBuilderProvider;
		this.paymentFormValidatorProvider = paymentFormValidatorProvider;
		this.userStorageServiceProvider = userStorageServiceProvider;
		this.issueOrderRequestBuilderProvider = issueOrderRequestBuilderProvider;
		this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
		this.storageServiceProvider = storageServiceProvider;
		this.dateUtilsProvider = dateUtilsProvider;
		this.currencyUtilsProvider = currencyUtilsProvider;
		this.encodingUtilsProvider = encodingUtilsProvider;
		this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
		this.dmpEventLoggerProvider = dmpEventLoggerProvider;
	}

	/**
	 * Queries every provider on each call, in declaration order because Java evaluates arguments
	 * left to right. Each presenter is therefore new and gets whatever instances the providers'
	 * scopes yield, and a provider that throws stops construction.
	 */
	@Override
	public BookingPaymentFormPresenter get() {
		return newInstance(
				localizationUtilsProvider.get(),
				suitableForPaymentStateProvider.get(),
				suitableForPaymentManagerProvider.get(),
				paymentFormViewModelBuilderProvider.get(),
				checkoutPaypalRequestBuilderProvider.get(),
				userManagerProvider.get(),
				bookingManagerProvider.get(),
				saveCreditCardRequestBuilderProvider.get(),
				paymentFormValidatorProvider.get(),
				userStorageServiceProvider.get(),
				issueOrderRequestBuilderProvider.get(),
				paymentMethodsManagerProvider.get(),
				storageServiceProvider.get(),
				dateUtilsProvider.get(),
				currencyUtilsProvider.get(),
				encodingUtilsProvider.get(),
				iBAnalyticsManagerProvider.get(),
				dmpEventLoggerProvider.get());
	}

	/**
	 * Static entry point that only forwards to the constructor, with the same eighteen providers
	 * in the same order.
	 */
	public static BookingPaymentFormPresenter_Factory create(
			Provider<LocalizationUtils> localizationUtilsProvider,
			Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
			Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
			Provider<PaymentFormViewModelBuilder> paymentFormViewModelBuilderProvider,
			Provider<CheckoutPaypalRequestBuilder> checkoutPaypalRequestBuilderProvider,
			Provider<UserManager> userManagerProvider,
			Provider<BookingManager> bookingManagerProvider,
			Provider<SaveCreditCardRequestBuilder> saveCreditCardRequestBuilderProvider,
			Provider<PaymentFormValidator> paymentFormValidatorProvider,
			Provider<UserStorageService> userStorageServiceProvider,
			Provider<IssueOrderRequestBuilder> issueOrderRequestBuilderProvider,
			Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
			Provider<StorageService> storageServiceProvider,
			Provider<DateUtils> dateUtilsProvider,
			Provider<CurrencyUtils> currencyUtilsProvider,
			Provider<EncodingUtils> encodingUtilsProvider,
			Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
			Provider<DMPEventLogger> dmpEventLoggerProvider) {
		return new BookingPaymentFormPresenter_Factory(
				localizationUtilsProvider,
				suitableForPaymentStateProvider,
				suitableForPaymentManagerProvider,
				paymentFormViewModelBuilderProvider,
				checkoutPaypalRequestBuilderProvider,
				userManagerProvider,
				bookingManagerProvider,
				saveCreditCardRequestBuilderProvider,
				paymentFormValidatorProvider,
				userStorageServiceProvider,
				issueOrderRequestBuilderProvider,
				paymentMethodsManagerProvider,
				storageServiceProvider,
				dateUtilsProvider,
				currencyUtilsProvider,
				encodingUtilsProvider,
				iBAnalyticsManagerProvider,
				dmpEventLoggerProvider);
	}

	/**
	 * Builds the presenter straight from resolved dependencies without providers. get delegates
	 * here, so this is the one call to the presenter constructor in the factory.
	 */
	public static BookingPaymentFormPresenter newInstance(
			LocalizationUtils localizationUtils,
			SuitableForPaymentState suitableForPaymentState,
			SuitableForPaymentManager suitableForPaymentManager,
			PaymentFormViewModelBuilder paymentFormViewModelBuilder,
			CheckoutPaypalRequestBuilder checkoutPaypalRequestBuilder,
			UserManager userManager,
			BookingManager bookingManager,
			SaveCreditCardRequestBuilder saveCreditCardRequestBuilder,
			PaymentFormValidator paymentFormValidator,
			UserStorageService userStorageService,
			IssueOrderRequestBuilder issueOrderRequestBuilder,
			PaymentMethodsManager paymentMethodsManager,
			StorageService storageService,
			DateUtils dateUtils,
			CurrencyUtils currencyUtils,
			EncodingUtils encodingUtils,
			IBAnalyticsManager iBAnalyticsManager,
			DMPEventLogger dmpEventLogger) {
		return new BookingPaymentFormPresenter(
				localizationUtils,
				suitableForPaymentState,
				suitableForPaymentManager,
				paymentFormViewModelBuilder,
				checkoutPaypalRequestBuilder,
				userManager,
				bookingManager,
				saveCreditCardRequestBuilder,
				paymentFormValidator,
				userStorageService,
				issueOrderRequestBuilder,
				paymentMethodsManager,
				storageService,
				dateUtils,
				currencyUtils,
				encodingUtils,
				iBAnalyticsManager,
				dmpEventLogger);
	}
}
