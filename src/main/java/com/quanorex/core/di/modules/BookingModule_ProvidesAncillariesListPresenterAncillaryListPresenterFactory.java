/*
 * Supplies an AncillaryListPresenter to the dependency graph by handing thirteen resolved
 * dependencies to BookingModule's provides method. The graph builds the factory through create or
 * the constructor, and the factory holds the module instance plus one Provider per dependency,
 * none of which is resolved at that point. Each call to get asks every Provider for its current
 * value, in the order of the module method's parameters, and passes the values to the static
 * proxy. The proxy calls the module and rejects a null result. Whether repeated get calls share
 * instances depends on how each Provider and the module are scoped, not on this class.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.remoteconfig.RemoteConfiguration;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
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

/**
 * Implements Factory, which extends javax.inject.Provider, so the graph can hold this object
 * anywhere a Provider<AncillaryListPresenter> is expected and call get on demand.
 */
public final class BookingModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory
    implements Factory<AncillaryListPresenter> {
  /**
   * Module instance whose provides method builds the presenter; it is stored once and used as the
   * receiver on every get call.
   */
  private final BookingModule module;

  /**
   * Each Provider field below is read only inside get, so dependencies are resolved when get is
   * called, once per call, and never at construction time.
   */
  private final Provider<BookingState> stateProvider;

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

  public BookingModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory(
      BookingModule module,
      Provider<BookingState> stateProvider,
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
    // The constructor only stores references and checks nothing for null, so a null Provider shows
    // up only as a NullPointerException when get first dereferences it.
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

  @Override
  public AncillaryListPresenter get() {
    // Java evaluates these arguments left to right, so the Providers are queried in this fixed
    // order; if one throws, the ones after it are not asked and no presenter is built.
    return providesAncillariesListPresenterAncillaryListPresenter(
      module,
      stateProvider.get(),
      ancillaryListViewModelBuilderProvider.get(),
      ancillariesManagerProvider.get(),
      userStorageServiceProvider.get(),
      checkinManagerProvider.get(),
      localizationUtilsProvider.get(),
      suitableForPaymentManagerProvider.get(),
      iBAnalyticsManagerProvider.get(),
      currencyUtilsProvider.get(),
      getPointsSummaryUseCaseProvider.get(),
      summaryPointsInfoBuilderProvider.get(),
      bookingManagerProvider.get(),
      remoteConfigurationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can wire the factory
   * without naming its constructor; it resolves nothing either.
   */
  public static BookingModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory create(
      BookingModule module,
      Provider<BookingState> stateProvider,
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
    return new BookingModule_ProvidesAncillariesListPresenterAncillaryListPresenterFactory(
      module,
      stateProvider,
      ancillaryListViewModelBuilderProvider,
      ancillariesManagerProvider,
      userStorageServiceProvider,
      checkinManagerProvider,
      localizationUtilsProvider,
      suitableForPaymentManagerProvider,
      iBAnalyticsManagerProvider,
      currencyUtilsProvider,
      getPointsSummaryUseCaseProvider,
      summaryPointsInfoBuilderProvider,
      bookingManagerProvider,
      remoteConfigurationProvider);
  }

  /** Proxies {@link BookingModule#providesAncillariesListPresenterAncillaryListPresenter}. */
  public static AncillaryListPresenter providesAncillariesListPresenterAncillaryListPresenter(
      BookingModule instance,
      BookingState state,
      AncillaryListViewModelBuilder ancillaryListViewModelBuilder,
      AncillariesManager ancillariesManager,
      UserStorageService userStorageService,
      CheckinManager checkinManager,
      LocalizationUtils localizationUtils,
      SuitableForPaymentManager suitableForPaymentManager,
      IBAnalyticsManager iBAnalyticsManager,
      CurrencyUtils currencyUtils,
      GetPointsSummaryUseCase getPointsSummaryUseCase,
      SummaryPointsInfoBuilder summaryPointsInfoBuilder,
      BookingManager bookingManager,
      RemoteConfiguration remoteConfiguration) {
    // Callers that already hold resolved instances can call this method directly and skip the
    // Providers. checkNotNullFromProvides returns the module's result unchanged when it is
    // non-null and throws a NullPointerException when the module method returns null, so get never
    // hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAncillariesListPresenterAncillaryListPresenter(
            state,
            ancillaryListViewModelBuilder,
            ancillariesManager,
            userStorageService,
            checkinManager,
            localizationUtils,
            suitableForPaymentManager,
            iBAnalyticsManager,
            currencyUtils,
            getPointsSummaryUseCase,
            summaryPointsInfoBuilder,
            bookingManager,
            remoteConfiguration));
  }
}
