/*
 * Supplies WaitingListWalkThroughViewModel to Dagger in the same way: create() keeps a provider of
 * the walkthrough analytics, and get() fetches one and hands it to newInstance(), which calls the
 * view model constructor.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaitingListWalkThroughViewModel_Factory implements Factory<WaitingListWalkThroughViewModel> {
  private final Provider<WaitingListWalkThroughAnalytics> analyticsProvider;

  private WaitingListWalkThroughViewModel_Factory(
      Provider<WaitingListWalkThroughAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WaitingListWalkThroughViewModel get() {
    // A new view model is built on each call; the analytics object it receives is whatever the
    // provider returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static WaitingListWalkThroughViewModel_Factory create(
      Provider<WaitingListWalkThroughAnalytics> analyticsProvider) {
    return new WaitingListWalkThroughViewModel_Factory(analyticsProvider);
  }

  public static WaitingListWalkThroughViewModel newInstance(
      WaitingListWalkThroughAnalytics analytics) {
    return new WaitingListWalkThroughViewModel(analytics);
  }
}
