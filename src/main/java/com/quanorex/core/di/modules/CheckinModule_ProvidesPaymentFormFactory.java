/*
 * Binds PaymentFormPresenter for the check-in flow by resolving a CheckinPaymentFormPresenter and
 * passing it to CheckinModule.providesPaymentForm. The booking and on-hold factories in this
 * package return the same interface type from different concrete presenters. Only the module used
 * here decides which implementation this binding yields.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.payment.paymentForm.logic.CheckinPaymentFormPresenter;
import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvidesPaymentFormFactory
    implements Factory<PaymentFormPresenter> {
  private final CheckinModule module;

  private final Provider<CheckinPaymentFormPresenter> checkinPaymentFormPresenterProvider;

  public CheckinModule_ProvidesPaymentFormFactory(
      CheckinModule module,
      Provider<CheckinPaymentFormPresenter> checkinPaymentFormPresenterProvider) {
    this.module = module;
    this.checkinPaymentFormPresenterProvider = checkinPaymentFormPresenterProvider;
  }

  /**
   * The concrete presenter is resolved on each call before the module method is invoked.
   */
  @Override
  public PaymentFormPresenter get() {
    return providesPaymentForm(module, checkinPaymentFormPresenterProvider.get());
  }

  public static CheckinModule_ProvidesPaymentFormFactory create(
      CheckinModule module,
      Provider<CheckinPaymentFormPresenter> checkinPaymentFormPresenterProvider) {
    return new CheckinModule_ProvidesPaymentFormFactory(
        module, checkinPaymentFormPresenterProvider);
  }

  /**
   * The module's result is returned unchanged unless it is null, which throws a
   * NullPointerException with the message below.
   */
  public static PaymentFormPresenter providesPaymentForm(
      CheckinModule instance, CheckinPaymentFormPresenter checkinPaymentFormPresenter) {
    return Preconditions.checkNotNull(
        instance.providesPaymentForm(checkinPaymentFormPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
