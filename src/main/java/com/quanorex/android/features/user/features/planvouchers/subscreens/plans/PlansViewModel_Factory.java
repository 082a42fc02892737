/*
 * Builds PlansViewModel objects for Dagger from a SavedStateHandle provider and a PlansAnalytics
 * provider. create stores both providers. Each get resolves them in constructor order and passes
 * the results to newInstance, which calls the constructor, so each call returns a new view model.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlansAnalytics> analyticsProvider;

  private PlansViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlansAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlansViewModel get() {
    // The handle is resolved before the analytics object, matching the constructor's parameter
    // order, and both are resolved anew on each call.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get());
  }

  public static PlansViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlansAnalytics> analyticsProvider) {
    return new PlansViewModel_Factory(savedStateHandleProvider, analyticsProvider);
  }

  /**
   * Static so code holding both dependencies can create the view model without any provider.
   */
  public static PlansViewModel newInstance(SavedStateHandle savedStateHandle,
      PlansAnalytics analytics) {
    return new PlansViewModel(savedStateHandle, analytics);
  }
}
