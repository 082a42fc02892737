/*
 * Creates OnHoldPassengerInfoPresenter objects from four providers: trips state, the
 * passenger-list view-model builder, the contact-info view-model builder and the analytics
 * manager. create stores the providers. get resolves all four at call time and hands them to
 * newInstance, which passes them to the presenter constructor in that same order.
 */
package com.quanorex.trips.onholdpassengerinfo.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.onholdcontactinfo.logic.viewmodel.builder.OnHoldContactInfoViewModelBuilder;
import com.quanorex.trips.onholdpassengerinfo.logic.viewmodel.builder.OnHoldPassengerInfoListViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnHoldPassengerInfoPresenter_Factory implements Factory<OnHoldPassengerInfoPresenter> {
  /**
   * Only the provider is kept, so whether presenters share one TripsState depends on what this
   * provider returns.
   */
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<OnHoldPassengerInfoListViewModelBuilder> onHoldPassengerInfoListViewModelBuilderProvider;

  /**
   * This builder type is imported from the onholdcontactinfo package, not the class of the same
   * name in onholdpassengerinfo.
   */
  private final Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private OnHoldPassengerInfoPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<OnHoldPassengerInfoListViewModelBuilder> onHoldPassengerInfoListViewModelBuilderProvider,
      Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.tripsStateProvider = tripsStateProvider;
    this.onHoldPassengerInfoListViewModelBuilderProvider = onHoldPassengerInfoListViewModelBuilderProvider;
    this.onHoldContactInfoViewModelBuilderProvider = onHoldContactInfoViewModelBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public OnHoldPassengerInfoPresenter get() {
    // Resolves the providers left to right on every call; if one throws, no presenter is built and
    // the later providers are not asked.
    return newInstance(tripsStateProvider.get(), onHoldPassengerInfoListViewModelBuilderProvider.get(), onHoldContactInfoViewModelBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static OnHoldPassengerInfoPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<OnHoldPassengerInfoListViewModelBuilder> onHoldPassengerInfoListViewModelBuilderProvider,
      Provider<OnHoldContactInfoViewModelBuilder> onHoldContactInfoViewModelBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new OnHoldPassengerInfoPresenter_Factory(tripsStateProvider, onHoldPassengerInfoListViewModelBuilderProvider, onHoldContactInfoViewModelBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets callers that already hold all four dependencies skip the providers; arguments are
   * forwarded positionally, so their order must match the presenter constructor.
   */
  public static OnHoldPassengerInfoPresenter newInstance(TripsState tripsState,
      OnHoldPassengerInfoListViewModelBuilder onHoldPassengerInfoListViewModelBuilder,
      OnHoldContactInfoViewModelBuilder onHoldContactInfoViewModelBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new OnHoldPassengerInfoPresenter(tripsState, onHoldPassengerInfoListViewModelBuilder, onHoldContactInfoViewModelBuilder, iBAnalyticsManager);
  }
}
