/*
 * Builds PreferredAirportPresenter instances for Dagger from seven providers, one for each
 * constructor argument. The constructor is private, so the static create method is the only way to
 * get the factory, and it stores the providers unchanged. Each get call asks every provider for a
 * value and hands the seven values to newInstance, which calls the presenter constructor in the
 * same argument order. newInstance can also be called directly with ready-made objects, skipping
 * the providers.
 */
package com.quanorex.user.preferred_airport.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.preferred_airport.logic.viewModels.PreferredAirportViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferredAirportPresenter_Factory implements Factory<PreferredAirportPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  /**
   * Supplies the PreferredAirportViewModelBuilder passed as the presenter's third constructor
   * argument.
   */
  private final Provider<PreferredAirportViewModelBuilder>
      fligthPreferencesViewModelBuilderProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is fetched until get
   * runs.
   */
  private PreferredAirportPresenter_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<PreferredAirportViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.fligthPreferencesViewModelBuilderProvider = fligthPreferencesViewModelBuilderProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public PreferredAirportPresenter get() {
    // Providers are queried left to right on every call, so a failure in an earlier provider means
    // the later ones are never asked. The factory keeps no instance of its own, so each call
    // builds a new presenter.
    return newInstance(
        userManagerProvider.get(),
        userStateProvider.get(),
        fligthPreferencesViewModelBuilderProvider.get(),
        commonsManagerProvider.get(),
        userStorageServiceProvider.get(),
        localizationUtilsProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  public static PreferredAirportPresenter_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<PreferredAirportViewModelBuilder> fligthPreferencesViewModelBuilderProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new PreferredAirportPresenter_Factory(
        userManagerProvider,
        userStateProvider,
        fligthPreferencesViewModelBuilderProvider,
        commonsManagerProvider,
        userStorageServiceProvider,
        localizationUtilsProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Builds the presenter straight from supplied objects, so a presenter can be made without any
   * providers; the parameters follow the constructor's order.
   */
  public static PreferredAirportPresenter newInstance(
      UserManager userManager,
      UserState userState,
      PreferredAirportViewModelBuilder fligthPreferencesViewModelBuilder,
      CommonsManager commonsManager,
      UserStorageService userStorageService,
      LocalizationUtils localizationUtils,
      IBAnalyticsManager IBAnalyticsManager) {
    return new PreferredAirportPresenter(
        userManager,
        userState,
        fligthPreferencesViewModelBuilder,
        commonsManager,
        userStorageService,
        localizationUtils,
        IBAnalyticsManager);
  }
}
