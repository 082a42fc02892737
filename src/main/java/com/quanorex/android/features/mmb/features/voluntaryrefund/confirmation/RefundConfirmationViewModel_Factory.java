/*
 * Builds RefundConfirmationViewModel for Dagger from a single analytics-manager provider kept by
 * the factory. create() wraps the provider, and each get() reads it and hands the value to
 * newInstance().
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefundConfirmationViewModel_Factory implements Factory<RefundConfirmationViewModel> {
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private RefundConfirmationViewModel_Factory(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RefundConfirmationViewModel get() {
    // Reading the provider on each call, not at construction, leaves its scoping in control. Each
    // call makes a new view model.
    return newInstance(analyticsManagerProvider.get());
  }

  public static RefundConfirmationViewModel_Factory create(
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    return new RefundConfirmationViewModel_Factory(analyticsManagerProvider);
  }

  public static RefundConfirmationViewModel newInstance(
      IBAnalyticsManagerInterface analyticsManager) {
    return new RefundConfirmationViewModel(analyticsManager);
  }
}
