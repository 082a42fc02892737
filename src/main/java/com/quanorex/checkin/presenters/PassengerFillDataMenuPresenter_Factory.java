/*
 * Supplies PassengerFillDataMenuPresenter instances to Dagger. The factory keeps one Provider per
 * presenter dependency. Each get() call pulls a value from all six providers and passes them to
 * newInstance, which calls the presenter constructor. Because the constructor is private, the
 * factory can only be obtained through create(). newInstance can also be called on its own with
 * objects that are already built, skipping the providers.
 */
package com.quanorex.checkin.presenters;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder;
import com.quanorex.core.managers.CommonsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerFillDataMenuPresenter_Factory implements Factory<PassengerFillDataMenuPresenter> {
  /**
   * The provider fields are read only in get(). Whether get() gets a shared object or a new one
   * depends on each Provider passed in, not on this class.
   */
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private PassengerFillDataMenuPresenter_Factory(
      Provider<CheckinState> checkinStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.checkinPassengerViewModelBuilderProvider = checkinPassengerViewModelBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
  }

  @Override
  public PassengerFillDataMenuPresenter get() {
    // The providers are read in the presenter constructor's parameter order. All six types differ,
    // so passing them in the wrong order fails to compile rather than silently mixing up
    // dependencies.
    return newInstance(
        checkinStateProvider.get(),
        commonsManagerProvider.get(),
        checkinManagerProvider.get(),
        localizationUtilsProvider.get(),
        checkinPassengerViewModelBuilderProvider.get(),
        ibAnalyticsManagerProvider.get());
  }

  /**
   * This is the only way to make a factory, and each call builds a new one that wraps the given
   * providers.
   */
  public static PassengerFillDataMenuPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CheckinPassengerViewModelBuilder> checkinPassengerViewModelBuilderProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider) {
    return new PassengerFillDataMenuPresenter_Factory(
        checkinStateProvider,
        commonsManagerProvider,
        checkinManagerProvider,
        localizationUtilsProvider,
        checkinPassengerViewModelBuilderProvider,
        ibAnalyticsManagerProvider);
  }

  /**
   * This is a plain constructor call with no checks, so any null argument reaches the presenter
   * unchanged.
   */
  public static PassengerFillDataMenuPresenter newInstance(
      CheckinState checkinState,
      CommonsManager commonsManager,
      CheckinManager checkinManager,
      LocalizationUtils localizationUtils,
      CheckinPassengerViewModelBuilder checkinPassengerViewModelBuilder,
      IBAnalyticsManagerInterface ibAnalyticsManager) {
    return new PassengerFillDataMenuPresenter(
        checkinState,
        commonsManager,
        checkinManager,
        localizationUtils,
        checkinPassengerViewModelBuilder,
        ibAnalyticsManager);
  }
}
