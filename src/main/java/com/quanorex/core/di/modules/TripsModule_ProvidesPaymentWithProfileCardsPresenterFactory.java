/*
 * Builds the PaymentWithProfileCardsPresenter binding for TripsModule. Each get() pulls an
 * MMBPaymentWithProfileCardsPresenter from the stored provider and passes it to the module's
 * provides method. The static create and the public constructor give equivalent factories, and the
 * static provides method is the shared path that also requires a non-null result.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentWithProfileCards.logic.MMBPaymentWithProfileCardsPresenter;
import com.quanorex.common.payment.paymentWithProfileCards.logic.PaymentWithProfileCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory
    implements Factory<PaymentWithProfileCardsPresenter> {
  private final TripsModule module;

  private final Provider<MMBPaymentWithProfileCardsPresenter> mmbPaymentWithProfileCardsPresenterProvider;

  public TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory(
      TripsModule module,
      Provider<MMBPaymentWithProfileCardsPresenter> mmbPaymentWithProfileCardsPresenterProvider) {
    this.module = module;
    this.mmbPaymentWithProfileCardsPresenterProvider = mmbPaymentWithProfileCardsPresenterProvider;
  }

  @Override
  public PaymentWithProfileCardsPresenter get() {
    // The dependency is resolved here, on each get(), and not when the factory is constructed.
    return providesPaymentWithProfileCardsPresenter(module, mmbPaymentWithProfileCardsPresenterProvider.get());
  }

  public static TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory create(
      TripsModule module,
      Provider<MMBPaymentWithProfileCardsPresenter> mmbPaymentWithProfileCardsPresenterProvider) {
    return new TripsModule_ProvidesPaymentWithProfileCardsPresenterFactory(module, mmbPaymentWithProfileCardsPresenterProvider);
  }

  public static PaymentWithProfileCardsPresenter providesPaymentWithProfileCardsPresenter(
      TripsModule instance,
      MMBPaymentWithProfileCardsPresenter mmbPaymentWithProfileCardsPresenter) {
    // A null from the module throws a NullPointerException with this message, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providesPaymentWithProfileCardsPresenter(mmbPaymentWithProfileCardsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
