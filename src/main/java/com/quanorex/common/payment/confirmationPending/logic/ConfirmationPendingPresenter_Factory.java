/*
 * Supplies ConfirmationPendingPresenter objects for dependency injection. The factory holds one
 * provider per constructor argument: the payment state, the view model builder, localization
 * helpers and the analytics manager. get() resolves all four in constructor order and hands them
 * to newInstance, which calls the presenter constructor. create only bundles the providers without
 * resolving any.
 */
package com.quanorex.common.payment.confirmationPending.logic;

import com.quanorex.common.payment.common.logic.SuitableForPaymentState;
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModelBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationPendingPresenter_Factory implements Factory<ConfirmationPendingPresenter> {
  /**
   * Source of the payment state the presenter reads; the scope of this provider, not this factory,
   * decides whether presenters see the same state object.
   */
  private final Provider<SuitableForPaymentState> stateProvider;

  private final Provider<ConfirmationPendingViewModelBuilder> confirmationPendingViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public ConfirmationPendingPresenter_Factory(Provider<SuitableForPaymentState> stateProvider,
      Provider<ConfirmationPendingViewModelBuilder> confirmationPendingViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.stateProvider = stateProvider;
    this.confirmationPendingViewModelBuilderProvider = confirmationPendingViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ConfirmationPendingPresenter get() {
    // A new presenter is built on every call and nothing is cached here, so two get() calls give
    // two presenters even when their dependencies are shared.
    return newInstance(stateProvider.get(), confirmationPendingViewModelBuilderProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static ConfirmationPendingPresenter_Factory create(
      Provider<SuitableForPaymentState> stateProvider,
      Provider<ConfirmationPendingViewModelBuilder> confirmationPendingViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new ConfirmationPendingPresenter_Factory(stateProvider, confirmationPendingViewModelBuilderProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Takes already resolved values and builds one presenter directly, bypassing the providers
   * entirely; get() is the provider-backed path into this same call.
   */
  public static ConfirmationPendingPresenter newInstance(SuitableForPaymentState state,
      ConfirmationPendingViewModelBuilder confirmationPendingViewModelBuilder,
      LocalizationUtils localizationUtils, IBAnalyticsManager IBAnalyticsManager) {
    return new ConfirmationPendingPresenter(state, confirmationPendingViewModelBuilder, localizationUtils, IBAnalyticsManager);
  }
}
