/*
 * Supplies new DiscountsPresenter objects to Dagger by keeping one Provider for each of the
 * presenter's seven constructor dependencies and resolving all of them on every get() call. The
 * static create() wraps a set of providers in a factory. The static newInstance() builds a
 * presenter from objects that are already resolved, and get() goes through it, so both paths share
 * one constructor call. This factory caches no presenter, so each get() returns a distinct
 * instance. Whether the dependencies themselves are shared between presenters depends on how each
 * Provider is bound.
 */
package com.quanorex.common.payment.discounts.logic;

import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterStateBuilder;
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountsViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsPresenter_Factory implements Factory<DiscountsPresenter> {
  /**
   * The seven provider fields follow the order of the presenter's constructor parameters, which
   * get() relies on when it passes the resolved values positionally.
   */
  private final Provider<SuitableForPaymentState> suitableForPaymentStateProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<DiscountPresenterStateBuilder> presenterStateBuilderProvider;

  private final Provider<DiscountsViewModelBuilder> viewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so nothing is resolved until
   * get() runs.
   */
  public DiscountsPresenter_Factory(
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<DiscountPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<DiscountsViewModelBuilder> viewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.suitableForPaymentStateProvider = suitableForPaymentStateProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.presenterStateBuilderProvider = presenterStateBuilderProvider;
    this.viewModelBuilderProvider = viewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public DiscountsPresenter get() {
    // The providers are called in field order, one per argument. If any provider throws, no
    // presenter is built and the exception propagates to the caller.
    return newInstance(
        suitableForPaymentStateProvider.get(),
        suitableForPaymentManagerProvider.get(),
        paymentMethodsManagerProvider.get(),
        ancillariesManagerProvider.get(),
        presenterStateBuilderProvider.get(),
        viewModelBuilderProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor; it exists so callers can
   * obtain a factory without using the constructor directly.
   */
  public static DiscountsPresenter_Factory create(
      Provider<SuitableForPaymentState> suitableForPaymentStateProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<DiscountPresenterStateBuilder> presenterStateBuilderProvider,
      Provider<DiscountsViewModelBuilder> viewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new DiscountsPresenter_Factory(
        suitableForPaymentStateProvider,
        suitableForPaymentManagerProvider,
        paymentMethodsManagerProvider,
        ancillariesManagerProvider,
        presenterStateBuilderProvider,
        viewModelBuilderProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter without going through providers, for callers that already hold the
   * dependencies. Inside this method the parameter named IBAnalyticsManager shadows the type of
   * the same name.
   */
  public static DiscountsPresenter newInstance(
      SuitableForPaymentState suitableForPaymentState,
      SuitableForPaymentManager suitableForPaymentManager,
      PaymentMethodsManager paymentMethodsManager,
      AncillariesManager ancillariesManager,
      DiscountPresenterStateBuilder presenterStateBuilder,
      DiscountsViewModelBuilder viewModelBuilder,
      IBAnalyticsManager IBAnalyticsManager) {
    // Arguments are forwarded unchanged and in the same positional order as the parameters.
    return new DiscountsPresenter(
        suitableForPaymentState,
        suitableForPaymentManager,
        paymentMethodsManager,
        ancillariesManager,
        presenterStateBuilder,
        viewModelBuilder,
        IBAnalyticsManager);
  }
}
