/*
 * Builds FlightPreferencesPresenter objects for Dagger from five providers: the user state, the
 * user manager, the FligthPreferencesViewModelBuilder, the commons manager and the analytics
 * manager. create wraps the providers in a factory. Each get call then reads every provider once,
 * in the presenter constructor's order, and passes the values to newInstance. newInstance calls
 * the presenter constructor, and it can also be called directly with values already in hand, which
 * skips the providers.
 */
package com.quanorex.user.flight_preferences.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.flight_preferences.logic.viewModels.FligthPreferencesViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlightPreferencesPresenter_Factory implements Factory<FlightPreferencesPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FligthPreferencesViewModelBuilder> fligthPreferencesViewModelBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given and are not
   * read until get runs.
   */
  private FlightPreferencesPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FligthPreferencesViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.fligthPreferencesViewModelBuilderProvider = fligthPreferencesViewModelBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public FlightPreferencesPresenter get() {
    // Every call reads all five providers and builds a new presenter, so keeping the factory
    // caches nothing. Whether the dependencies are shared between presenters depends only on how
    // each provider is bound.
    return newInstance(userStateProvider.get(), userManagerProvider.get(), fligthPreferencesViewModelBuilderProvider.get(), commonsManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static FlightPreferencesPresenter_Factory create(
      Provider<UserState> userStateProvider, Provider<UserManager> userManagerProvider,
      Provider<FligthPreferencesViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new FlightPreferencesPresenter_Factory(userStateProvider, userManagerProvider, fligthPreferencesViewModelBuilderProvider, commonsManagerProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Values go straight to the constructor in this order, so this order must match the presenter
   * constructor's parameters.
   */
  public static FlightPreferencesPresenter newInstance(UserState userState,
      UserManager userManager,
      FligthPreferencesViewModelBuilder fligthPreferencesViewModelBuilder,
      CommonsManager commonsManager, IBAnalyticsManager iBAnalyticsManager) {
    return new FlightPreferencesPresenter(userState, userManager, fligthPreferencesViewModelBuilder, commonsManager, iBAnalyticsManager);
  }
}
