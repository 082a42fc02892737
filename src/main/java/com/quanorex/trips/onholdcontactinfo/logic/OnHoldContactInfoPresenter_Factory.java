/*
 * Supplies OnHoldContactInfoPresenter instances for Dagger. get reads the trips state and the
 * contact info view model builder from their providers and passes them to newInstance. newInstance
 * calls the presenter's constructor, so each get builds a new presenter.
 */
package com.quanorex.trips.onholdcontactinfo.logic;

import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder.OnHoldContactInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldContactInfoPresenter_Factory implements
    Factory<OnHoldContactInfoPresenter> {
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider;

  private OnHoldContactInfoPresenter_Factory(
      Provider<TripsState> tripsStateProvider,
      Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.onHoldContactInfoViewModelBuilderProvider = onHoldContactInfoViewModelBuilderProvider;
  }

  @Override
  public OnHoldContactInfoPresenter get() {
    // Both providers are asked at each call, in the order the presenter constructor expects: state
    // first, then builder.
    return newInstance(tripsStateProvider.get(), onHoldContactInfoViewModelBuilderProvider.get());
  }

  public static OnHoldContactInfoPresenter_Factory create(
      Provider<TripsState> tripsStateProvider,
      Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider) {
    return new OnHoldContactInfoPresenter_Factory(tripsStateProvider, onHoldContactInfoViewModelBuilderProvider);
  }

  /**
   * Builds a presenter from values already in hand, with no providers involved.
   */
  public static OnHoldContactInfoPresenter newInstance(TripsState tripsState,
      OnHoldContactInfoViewModelBuilder onHoldContactInfoViewModelBuilder) {
    return new OnHoldContactInfoPresenter(tripsState, onHoldContactInfoViewModelBuilder);
  }
}
