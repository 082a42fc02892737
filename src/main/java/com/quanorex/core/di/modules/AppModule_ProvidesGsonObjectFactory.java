/*
 * Builds the Gson instance for Dagger from ten converter objects, each obtained through its own
 * provider. create() stores the module and the providers, and get() resolves all ten in declared
 * order and passes them to the static providesGsonObject. That method calls
 * AppModule.providesGsonObject and rejects a null result. No Gson is kept here, so each get() asks
 * the module again, and reuse depends on how the caller holds what this factory returns.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.core.net.converters.AvailableDiscountConverter;
import com.quanorex.core.net.converters.BoardingDocumentConverter;
import com.quanorex.core.net.converters.DateTimeConverter;
import com.quanorex.core.net.converters.DocumentRequiredFieldsOptionsConverter;
import com.quanorex.core.net.converters.FlightStatusConverter;
import com.quanorex.core.net.converters.LocalDateConverter;
import com.quanorex.core.net.converters.OrderItemsConverter;
import com.quanorex.core.net.converters.PaymentMethodConverter;
import com.quanorex.core.net.converters.PaymentOrderItemsConverter;
import com.quanorex.core.net.converters.RequiredFieldsConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGsonObjectFactory implements Factory<Gson> {
  private final AppModule module;

  /**
   * Each converter provider is read only inside get(), never at construction, so no converter is
   * obtained until a Gson is first requested from this factory.
   */
  private final Provider<DateTimeConverter> dateTimeConverterProvider;

  private final Provider<LocalDateConverter> localDateConverterProvider;

  private final Provider<PaymentMethodConverter> paymentMethodConverterProvider;

  private final Provider<BoardingDocumentConverter> boardingDocumentConverterProvider;

  private final Provider<AvailableDiscountConverter> availableDiscountConverterProvider;

  private final Provider<RequiredFieldsConverter> requiredFieldsConverterProvider;

  private final Provider<DocumentRequiredFieldsOptionsConverter> documentRequiredFieldsOptionsConverterProvider;

  private final Provider<OrderItemsConverter> orderItemsConverterProvider;

  private final Provider<FlightStatusConverter> flightStatusConverterProvider;

  private final Provider<PaymentOrderItemsConverter> paymentOrderItemsConverterProvider;

  /**
   * The parameter order here, in create() and in providesGsonObject must stay aligned, because
   * arguments are passed by position. All ten converter types are distinct, so a swapped pair
   * fails to compile instead of silently misrouting a converter.
   */
  private AppModule_ProvidesGsonObjectFactory(AppModule module,
      Provider<DateTimeConverter> dateTimeConverterProvider,
      Provider<LocalDateConverter> localDateConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<BoardingDocumentConverter> boardingDocumentConverterProvider,
      Provider<AvailableDiscountConverter> availableDiscountConverterProvider,
      Provider<RequiredFieldsConverter> requiredFieldsConverterProvider,
      Provider<DocumentRequiredFieldsOptionsConverter> documentRequiredFieldsOptionsConverterProvider,
      Provider<OrderItemsConverter> orderItemsConverterProvider,
      Provider<FlightStatusConverter> flightStatusConverterProvider,
      Provider<PaymentOrderItemsConverter> paymentOrderItemsConverterProvider) {
    this.module = module;
    this.dateTimeConverterProvider = dateTimeConverterProvider;
    this.localDateConverterProvider = localDateConverterProvider;
    this.paymentMethodConverterProvider = paymentMethodConverterProvider;
    this.boardingDocumentConverterProvider = boardingDocumentConverterProvider;
    this.availableDiscountConverterProvider = availableDiscountConverterProvider;
    this.requiredFieldsConverterProvider = requiredFieldsConverterProvider;
    this.documentRequiredFieldsOptionsConverterProvider = documentRequiredFieldsOptionsConverterProvider;
    this.orderItemsConverterProvider = orderItemsConverterProvider;
    this.flightStatusConverterProvider = flightStatusConverterProvider;
    this.paymentOrderItemsConverterProvider = paymentOrderItemsConverterProvider;
  }

  @Override
  public Gson get() {
    // Resolution runs left to right: date-time, local date, payment method, boarding document,
    // available discount, required fields, document required-field options, order items, flight
    // status, then payment order items. If one provider throws, the later ones are not read and
    // the module method is not called.
    return providesGsonObject(module, dateTimeConverterProvider.get(), localDateConverterProvider.get(), paymentMethodConverterProvider.get(), boardingDocumentConverterProvider.get(), availableDiscountConverterProvider.get(), requiredFieldsConverterProvider.get(), documentRequiredFieldsOptionsConverterProvider.get(), orderItemsConverterProvider.get(), flightStatusConverterProvider.get(), paymentOrderItemsConverterProvider.get());
  }

  /**
   * This is the only public way to obtain the factory, and it does no work beyond wrapping the
   * arguments, so a null provider is only noticed when get() dereferences it.
   */
  public static AppModule_ProvidesGsonObjectFactory create(AppModule module,
      Provider<DateTimeConverter> dateTimeConverterProvider,
      Provider<LocalDateConverter> localDateConverterProvider,
      Provider<PaymentMethodConverter> paymentMethodConverterProvider,
      Provider<BoardingDocumentConverter> boardingDocumentConverterProvider,
      Provider<AvailableDiscountConverter> availableDiscountConverterProvider,
      Provider<RequiredFieldsConverter> requiredFieldsConverterProvider,
      Provider<DocumentRequiredFieldsOptionsConverter> documentRequiredFieldsOptionsConverterProvider,
      Provider<OrderItemsConverter> orderItemsConverterProvider,
      Provider<FlightStatusConverter> flightStatusConverterProvider,
      Provider<PaymentOrderItemsConverter> paymentOrderItemsConverterProvider) {
    return new AppModule_ProvidesGsonObjectFactory(module, dateTimeConverterProvider, localDateConverterProvider, paymentMethodConverterProvider, boardingDocumentConverterProvider, availableDiscountConverterProvider, requiredFieldsConverterProvider, documentRequiredFieldsOptionsConverterProvider, orderItemsConverterProvider, flightStatusConverterProvider, paymentOrderItemsConverterProvider);
  }

  /**
   * Usable without providers when the caller already holds all ten converters; they are forwarded
   * unchanged and in the same order to the module.
   */
  public static Gson providesGsonObject(AppModule instance, DateTimeConverter dateTimeConverter,
      LocalDateConverter localDateConverter, PaymentMethodConverter paymentMethodConverter,
      BoardingDocumentConverter boardingDocumentConverter,
      AvailableDiscountConverter availableDiscountConverter,
      RequiredFieldsConverter requiredFieldsConverter,
      DocumentRequiredFieldsOptionsConverter documentRequiredFieldsOptionsConverter,
      OrderItemsConverter orderItemsConverter, FlightStatusConverter flightStatusConverter,
      PaymentOrderItemsConverter paymentOrderItemsConverter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so code
    // that uses this Gson never receives null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesGsonObject(dateTimeConverter, localDateConverter, paymentMethodConverter, boardingDocumentConverter, availableDiscountConverter, requiredFieldsConverter, documentRequiredFieldsOptionsConverter, orderItemsConverter, flightStatusConverter, paymentOrderItemsConverter));
  }
}
