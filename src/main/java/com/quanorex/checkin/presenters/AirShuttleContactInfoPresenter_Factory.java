/*
 * Builds AirShuttleContactInfoPresenter objects for Dagger by implementing its Factory interface
 * over twelve injected providers. The static create method wraps those providers in a factory.
 * Each get call then asks every provider for its value and passes the results, in constructor
 * order, to newInstance, which calls the presenter constructor. The factory keeps providers, not
 * values, so dependencies are resolved again on every get; whether that gives shared objects is up
 * to each provider. newInstance can also be called directly with dependencies already in hand,
 * skipping the providers entirely.
 */
package com.quanorex.checkin.presenters;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToBoardingCardUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapUseCase;
import com.quanorex.airShuttle.common.logic.useCases.AcceptAndNavigateToSeatMapWhenAvailableUseCase;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.checkin.ui.viewModels.factories.ContactInfoViewModelFactory;
import com.quanorex.common.payment.common.net.request.builder.NewsletterRequestBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Locale;

public final class AirShuttleContactInfoPresenter_Factory
    implements Factory<AirShuttleContactInfoPresenter> {
  /**
   * Every field holds a provider, never a resolved value; values are fetched only inside get, as
   * first constructor argument for this one.
   */
  private final Provider<AirShuttleState> airShuttleStateProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<AcceptAndNavigateToBoardingCardUseCase>
      acceptAndNavigateToBoardingCardUseCaseProvider;

  /**
   * Kept apart from the when-available seat map use case below; the presenter receives both, at
   * argument positions seven and eleven respectively.
   */
  private final Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider;

  /**
   * The presenter's locale comes from this binding, fetched on each get and passed as the eighth
   * constructor argument, before the storage service.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider;

  /**
   * Eleventh constructor argument, placed after the newsletter builder rather than beside the
   * other seat map use case.
   */
  private final Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase>
      acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and calls none of
   * them, so building the factory resolves no dependencies.
   */
  private AirShuttleContactInfoPresenter_Factory(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AcceptAndNavigateToBoardingCardUseCase>
          acceptAndNavigateToBoardingCardUseCaseProvider,
      Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase>
          acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.airShuttleStateProvider = airShuttleStateProvider;
    this.checkinManagerProvider = checkinManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contactInfoViewModelFactoryProvider = contactInfoViewModelFactoryProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.acceptAndNavigateToBoardingCardUseCaseProvider =
        acceptAndNavigateToBoardingCardUseCaseProvider;
    this.acceptAndNavigateToSeatMapUseCaseProvider = acceptAndNavigateToSeatMapUseCaseProvider;
    this.localeProvider = localeProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.newsletterRequestBuilderProvider = newsletterRequestBuilderProvider;
    this.acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider =
        acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Resolves all twelve providers left to right, as Java evaluates arguments, then delegates to
   * newInstance. A provider that throws stops creation before the presenter constructor runs.
   */
  @Override
  public AirShuttleContactInfoPresenter get() {
    // Argument order must match newInstance's parameter order, which in turn mirrors the presenter
    // constructor; reordering the providers here would pass values to the wrong positions.
    return newInstance(
        airShuttleStateProvider.get(),
        checkinManagerProvider.get(),
        userManagerProvider.get(),
        contactInfoViewModelFactoryProvider.get(),
        localizationUtilsProvider.get(),
        acceptAndNavigateToBoardingCardUseCaseProvider.get(),
        acceptAndNavigateToSeatMapUseCaseProvider.get(),
        localeProvider.get(),
        userStorageServiceProvider.get(),
        newsletterRequestBuilderProvider.get(),
        acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider.get(),
        iBAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point that puts the twelve providers into a new factory. It checks nothing, so a
   * null provider only shows up as an exception once get calls it.
   */
  public static AirShuttleContactInfoPresenter_Factory create(
      Provider<AirShuttleState> airShuttleStateProvider,
      Provider<CheckinManager> checkinManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactInfoViewModelFactory> contactInfoViewModelFactoryProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<AcceptAndNavigateToBoardingCardUseCase>
          acceptAndNavigateToBoardingCardUseCaseProvider,
      Provider<AcceptAndNavigateToSeatMapUseCase> acceptAndNavigateToSeatMapUseCaseProvider,
      Provider<Locale> localeProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NewsletterRequestBuilder> newsletterRequestBuilderProvider,
      Provider<AcceptAndNavigateToSeatMapWhenAvailableUseCase>
          acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // Each call returns a separate factory object; create keeps no cache.
    return new AirShuttleContactInfoPresenter_Factory(
        airShuttleStateProvider,
        checkinManagerProvider,
        userManagerProvider,
        contactInfoViewModelFactoryProvider,
        localizationUtilsProvider,
        acceptAndNavigateToBoardingCardUseCaseProvider,
        acceptAndNavigateToSeatMapUseCaseProvider,
        localeProvider,
        userStorageServiceProvider,
        newsletterRequestBuilderProvider,
        acceptAndNavigateToSeatMapWhenAvailableUseCaseProvider,
        iBAnalyticsManagerProvider);
  }

  /**
   * Builds a presenter from already resolved values without touching any provider. The last
   * parameter is named IBAnalyticsManager like its type; inside this method that name refers to
   * the parameter.
   */
  public static AirShuttleContactInfoPresenter newInstance(
      AirShuttleState airShuttleState,
      CheckinManager checkinManager,
      UserManager userManager,
      ContactInfoViewModelFactory contactInfoViewModelFactory,
      LocalizationUtils localizationUtils,
      AcceptAndNavigateToBoardingCardUseCase acceptAndNavigateToBoardingCardUseCase,
      AcceptAndNavigateToSeatMapUseCase acceptAndNavigateToSeatMapUseCase,
      Locale locale,
      UserStorageService userStorageService,
      NewsletterRequestBuilder newsletterRequestBuilder,
      AcceptAndNavigateToSeatMapWhenAvailableUseCase
          acceptAndNavigateToSeatMapWhenAvailableUseCase,
      IBAnalyticsManager IBAnalyticsManager) {
    // Constructs a new presenter on every call, so repeated get calls yield distinct presenter
    // objects even when the providers return the same dependencies.
    return new AirShuttleContactInfoPresenter(
        airShuttleState,
        checkinManager,
        userManager,
        contactInfoViewModelFactory,
        localizationUtils,
        acceptAndNavigateToBoardingCardUseCase,
        acceptAndNavigateToSeatMapUseCase,
        locale,
        userStorageService,
        newsletterRequestBuilder,
        acceptAndNavigateToSeatMapWhenAvailableUseCase,
        IBAnalyticsManager);
  }
}
