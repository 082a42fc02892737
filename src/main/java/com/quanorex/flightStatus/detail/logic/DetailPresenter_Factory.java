/*
 * Assembles DetailPresenter objects from seven dependencies: a view model builder, a flight status
 * state, the flight status manager, user storage, analytics, localization and date helpers.
 * create() stores one provider per dependency. get() draws a value from each provider in
 * constructor order and delegates to newInstance(). DetailViewModelBuilder also takes a
 * FlightStatusState, so whether the presenter and its builder share one state object depends on
 * the providers supplied, because FlightStatusState_Factory on its own returns a new object on
 * every get().
 */
package com.quanorex.flightStatus.detail.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.flightStatus.common.logic.FlightStatusState;
import com.quanorex.flightStatus.common.net.FlightStatusManager;
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DetailViewModelBuilder> detailViewModelBuilderProvider;

  /**
   * If this is FlightStatusState_Factory used without a scope, the presenter gets a state object
   * distinct from the one the view model builder received.
   */
  private final Provider<FlightStatusState> flightStatusStateProvider;

  private final Provider<FlightStatusManager> flightStatusManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Private, so instances come only from create(), which always takes all seven providers.
   */
  private DetailPresenter_Factory(
      Provider<DetailViewModelBuilder> detailViewModelBuilderProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.detailViewModelBuilderProvider = detailViewModelBuilderProvider;
    this.flightStatusStateProvider = flightStatusStateProvider;
    this.flightStatusManagerProvider = flightStatusManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Providers are called in field order: the view model builder is resolved before the state, so a
   * builder provider that needs a state performs its own state lookup first.
   */
  @Override
  public DetailPresenter get() {
    return newInstance(
        detailViewModelBuilderProvider.get(),
        flightStatusStateProvider.get(),
        flightStatusManagerProvider.get(),
        userStorageServiceProvider.get(),
        iBAnalyticsManagerProvider.get(),
        localizationUtilsProvider.get(),
        dateUtilsProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is created until get() is called.
   */
  public static DetailPresenter_Factory create(
      Provider<DetailViewModelBuilder> detailViewModelBuilderProvider,
      Provider<FlightStatusState> flightStatusStateProvider,
      Provider<FlightStatusManager> flightStatusManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DetailPresenter_Factory(
        detailViewModelBuilderProvider,
        flightStatusStateProvider,
        flightStatusManagerProvider,
        userStorageServiceProvider,
        iBAnalyticsManagerProvider,
        localizationUtilsProvider,
        dateUtilsProvider);
  }

  /**
   * Argument order must match the DetailPresenter constructor; LocalizationUtils and DateUtils are
   * also needed by DetailViewModelBuilder, so they may be requested twice per presenter.
   */
  public static DetailPresenter newInstance(
      DetailViewModelBuilder detailViewModelBuilder,
      FlightStatusState flightStatusState,
      FlightStatusManager flightStatusManager,
      UserStorageService userStorageService,
      IBAnalyticsManager iBAnalyticsManager,
      LocalizationUtils localizationUtils,
      DateUtils dateUtils) {
    return new DetailPresenter(
        detailViewModelBuilder,
        flightStatusState,
        flightStatusManager,
        userStorageService,
        iBAnalyticsManager,
        localizationUtils,
        dateUtils);
  }
}
