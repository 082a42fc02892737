/*
 * Creates MoreViewModel instances for dependency injection from six providers: navigator,
 * MoreAnalytics, notification manager, user-info use case, remote configuration and booking-market
 * preference use case. create only stores the providers, so nothing is resolved until get runs.
 * get then resolves every provider once and passes the values by position to newInstance, which
 * calls the MoreViewModel constructor.
 */
package com.quanorex.android.presentation.screens.more;

import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<MoreAnalytics> moreAnalyticsProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  /**
   * Private, so instances come only from create. The fields are final and set once here, so a
   * factory keeps the same six providers for its whole life.
   */
  private MoreViewModel_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<MoreAnalytics> moreAnalyticsProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.moreAnalyticsProvider = moreAnalyticsProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
  }

  @Override
  public MoreViewModel get() {
    // A new MoreViewModel is built on each call. Java evaluates the arguments left to right, so
    // the providers are queried in constructor order, and one that throws aborts the call before
    // the view model is constructed.
    return newInstance(navigatorProvider.get(), moreAnalyticsProvider.get(),
        iberiaNotificationManagerProvider.get(), getUserInfoUseCaseProvider.get(),
        remoteConfigurationProvider.get(), getBookingMarketPreferenceUseCaseProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AppNavigator> navigatorProvider,
      Provider<MoreAnalytics> moreAnalyticsProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider) {
    return new MoreViewModel_Factory(navigatorProvider, moreAnalyticsProvider,
        iberiaNotificationManagerProvider, getUserInfoUseCaseProvider, remoteConfigurationProvider, getBookingMarketPreferenceUseCaseProvider);
  }

  /**
   * Takes already resolved values, so a caller can build the view model without providers.
   * Arguments are passed by position and must stay in the constructor's parameter order.
   */
  public static MoreViewModel newInstance(AppNavigator navigator, MoreAnalytics moreAnalytics,
      IberiaNotificationManager iberiaNotificationManager, GetUserInfoUseCase getUserInfoUseCase, RemoteConfiguration remoteConfiguration, GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase) {
    return new MoreViewModel(navigator, moreAnalytics, iberiaNotificationManager, getUserInfoUseCase, remoteConfiguration, getBookingMarketPreferenceUseCase);
  }
}
