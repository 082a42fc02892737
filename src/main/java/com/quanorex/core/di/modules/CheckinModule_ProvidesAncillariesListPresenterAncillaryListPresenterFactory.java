/*
 * Supplies an AncillaryListPresenter from
 * CheckinModule.providesAncillariesListPresenterAncillaryListPresenter, which takes thirteen
 * dependencies. The constructor and create only record the module and thirteen providers. When
 * get() runs, every provider is asked for a value in one fixed sequence, and the values go to the
 * static helper, which calls the module and throws NullPointerException on a null return. Because
 * nothing is cached here, each get() builds through the module again. Any sharing of the presenter
 * or its dependencies depends on how those types are bound elsewhere in the graph.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.remoteconfig.RemoteConfiguration;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.points.GetPointsSummaryUseCase;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter;
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder;
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckinModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory implements Factory<AncillaryListPresenter> {
  /**
   * Held for the factory's lifetime; every presenter comes from this one module object.
   */
  private final CheckinModule module;

  /**
   * Each of the thirteen provider fields defers one dependency until get(). A provider's own
   * binding decides whether repeated calls return the same object or a new one.
   */
  private final Provider<CheckinState> stateProvider;

  private final Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider;

  private final Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Accepts the arguments without checking them. A null here is reported only when get() calls
   * through it, as a NullPointerException.
   */
  public CheckinModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory(
      CheckinModule module, Provider<CheckinState> stateProvider,
      Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.ancillaryListViewModelBuilderProvider = ancillaryListViewModelBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.suitableForPaymentManagerProvider = suitableForPaymentManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.getPointsSummaryUseCaseProvider = getPointsSummaryUseCaseProvider;
    this.summaryPointsInfoBuilderProvider = summaryPointsInfoBuilderProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  /**
   * All thirteen providers are resolved on every call, including the booking manager and remote
   * configuration, even if the module ignores some of them. The cost of a get() is therefore at
   * least the cost of all thirteen lookups.
   */
  @Override
  public AncillaryListPresenter get() {
    // Argument order must mirror the helper's parameter list: state, view-model builder,
    // ancillaries manager, user storage, check-in manager, localization, payment suitability,
    // analytics, currency, points summary use case, points info builder, booking manager, remote
    // configuration. Each type appears once, so a misordering would not compile.
    return providesAncillariesListPresenterAncillaryListPresenter(module, stateProvider.get(), ancillaryListViewModelBuilderProvider.get(), ancillariesManagerProvider.get(), userStorageServiceProvider.get(), checkinManagerProvider.get(), localizationUtilsProvider.get(), suitableForPaymentManagerProvider.get(), iBAnalyticsManagerProvider.get(), currencyUtilsProvider.get(), getPointsSummaryUseCaseProvider.get(), summaryPointsInfoBuilderProvider.get(), bookingManagerProvider.get(), remoteConfigurationProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same fourteen parameters in the same order, for
   * code that wires factories by reference.
   */
  public static CheckinModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory create(
      CheckinModule module, Provider<CheckinState> stateProvider,
      Provider<AncillaryListViewModelBuilder> ancillaryListViewModelBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<SuitableForPaymentManager> suitableForPaymentManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<GetPointsSummaryUseCase> getPointsSummaryUseCaseProvider,
      Provider<SummaryPointsInfoBuilder> summaryPointsInfoBuilderProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new CheckinModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory(module, stateProvider, ancillaryListViewModelBuilderProvider, ancillariesManagerProvider, userStorageServiceProvider, checkinManagerProvider, localizationUtilsProvider, suitableForPaymentManagerProvider, iBAnalyticsManagerProvider, currencyUtilsProvider, getPointsSummaryUseCaseProvider, summaryPointsInfoBuilderProvider, bookingManagerProvider, remoteConfigurationProvider);
  }

  /**
   * Lets a caller that already holds the dependencies obtain the presenter without providers. It
   * applies the same null check as get().
   */
  public static AncillaryListPresenter providesAncillariesListPresenterAncillaryListPresenter(
      CheckinModule instance, CheckinState state,
      AncillaryListViewModelBuilder ancillaryListViewModelBuilder,
      AncillariesManager ancillariesManager, UserStorageService userStorageService,
      CheckinManager checkinManager, LocalizationUtils localizationUtils,
      SuitableForPaymentManager suitableForPaymentManager, IBAnalyticsManager analyticsManager,
      CurrencyUtils currencyUtils, GetPointsSummaryUseCase getPointsSummaryUseCase,
      SummaryPointsInfoBuilder summaryPointsInfoBuilder, BookingManager bookingManager,
      RemoteConfiguration remoteConfiguration) {
    // A null return from the module method becomes a NullPointerException here, so get() never
    // hands out a null AncillaryListPresenter.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAncillariesListPresenterAncillaryListPresenter(state, ancillaryListViewModelBuilder, ancillariesManager, userStorageService, checkinManager, localizationUtils, suitableForPaymentManager, analyticsManager, currencyUtils, getPointsSummaryUseCase, summaryPointsInfoBuilder, bookingManager, remoteConfiguration));
  }
}
