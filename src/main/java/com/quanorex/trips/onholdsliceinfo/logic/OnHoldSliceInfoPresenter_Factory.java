/*
 * Dagger factory that builds an OnHoldSliceInfoPresenter from a provider of the shared TripsState
 * and a provider of the list view-model builder. A component calls create once with both
 * providers, then calls get whenever it needs a presenter.
 */
package com.quanorex.trips.onholdsliceinfo.logic;

import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.builder.OnHoldSliceInfoListViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldSliceInfoPresenter_Factory implements Factory<OnHoldSliceInfoPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<OnHoldSliceInfoListViewModelBuilder>
      onHoldSliceInfoListViewModelBuilderProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private OnHoldSliceInfoPresenter_Factory(
      Provider<TripsState> tripsStateProvider,
      Provider<OnHoldSliceInfoListViewModelBuilder> onHoldSliceInfoListViewModelBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.onHoldSliceInfoListViewModelBuilderProvider = onHoldSliceInfoListViewModelBuilderProvider;
  }

  @Override
  public OnHoldSliceInfoPresenter get() {
    // Each call asks both providers, state first and then builder, and returns a new presenter.
    // The factory caches nothing, so any sharing of instances comes from how the providers are
    // scoped.
    return newInstance(
        tripsStateProvider.get(), onHoldSliceInfoListViewModelBuilderProvider.get());
  }

  public static OnHoldSliceInfoPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<OnHoldSliceInfoListViewModelBuilder> onHoldSliceInfoListViewModelBuilderProvider) {
    return new OnHoldSliceInfoPresenter_Factory(
        tripsStateProvider, onHoldSliceInfoListViewModelBuilderProvider);
  }

  /**
   * Builds the presenter directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static OnHoldSliceInfoPresenter newInstance(
      TripsState tripsState,
      OnHoldSliceInfoListViewModelBuilder onHoldSliceInfoListViewModelBuilder) {
    return new OnHoldSliceInfoPresenter(tripsState, onHoldSliceInfoListViewModelBuilder);
  }
}
