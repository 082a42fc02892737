/*
 * Supplies the PaymentFormPresenter binding by passing an MMBPaymentFormPresenter from its
 * provider to TripsModule.providesPaymentFormPresenter. Both get() and the static helper follow
 * one path: fetch the dependency, call the module, then reject a null result.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentForm.logic.MMBPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripsModule_ProvidesPaymentFormPresenterFactory
    implements Factory<PaymentFormPresenter> {
  private final TripsModule module;

  private final Provider<MMBPaymentFormPresenter> mmbPaymentFormPresenterProvider;

  public TripsModule_ProvidesPaymentFormPresenterFactory(
      TripsModule module,
      Provider<MMBPaymentFormPresenter> mmbPaymentFormPresenterProvider) {
    this.module = module;
    this.mmbPaymentFormPresenterProvider = mmbPaymentFormPresenterProvider;
  }

  @Override
  public PaymentFormPresenter get() {
    // The provider is asked again on every get(), so whether the same presenter comes back depends
    // on how that provider was built, not on this factory.
    return providesPaymentFormPresenter(module, mmbPaymentFormPresenterProvider.get());
  }

  public static TripsModule_ProvidesPaymentFormPresenterFactory create(
      TripsModule module,
      Provider<MMBPaymentFormPresenter> mmbPaymentFormPresenterProvider) {
    return new TripsModule_ProvidesPaymentFormPresenterFactory(module, mmbPaymentFormPresenterProvider);
  }

  public static PaymentFormPresenter providesPaymentFormPresenter(
      TripsModule instance,
      MMBPaymentFormPresenter mmbPaymentFormPresenter) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so the null never reaches the injection site.
    return Preconditions.checkNotNull(
        instance.providesPaymentFormPresenter(mmbPaymentFormPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
