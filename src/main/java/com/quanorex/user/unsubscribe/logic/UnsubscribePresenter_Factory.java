/*
 * Dagger Factory that builds UnsubscribePresenter from seven providers, one for each constructor
 * argument. get() asks each provider once per call and hands the results to newInstance in
 * constructor order. create is the static way to build the factory, and newInstance builds a
 * presenter directly from ready instances without using providers.
 */
package com.quanorex.user.unsubscribe.logic;

import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.android.data.core.interceptors.OauthInterceptor;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.unsubscribe.logic.viewModels.UnsubscribeViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsubscribePresenter_Factory implements Factory<UnsubscribePresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UnsubscribeViewModelBuilder> unsubscribeViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<OauthInterceptor> oauthInterceptorProvider;

  private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public UnsubscribePresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UnsubscribeViewModelBuilder> unsubscribeViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.unsubscribeViewModelBuilderProvider = unsubscribeViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
    this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
  }

  @Override
  public UnsubscribePresenter get() {
    // Each call asks every provider anew; whether it gets a shared or fresh instance depends on
    // how that provider is bound.
    return newInstance(userStateProvider.get(), unsubscribeViewModelBuilderProvider.get(), userManagerProvider.get(), commonsManagerProvider.get(), iBAnalyticsManagerProvider.get(), oauthInterceptorProvider.get(), completeBookingSearchCacheManagerProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers can build the factory through a static method.
   */
  public static UnsubscribePresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UnsubscribeViewModelBuilder> unsubscribeViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider) {
    return new UnsubscribePresenter_Factory(userStateProvider, unsubscribeViewModelBuilderProvider, userManagerProvider, commonsManagerProvider, iBAnalyticsManagerProvider, oauthInterceptorProvider, completeBookingSearchCacheManagerProvider);
  }

  /**
   * The argument order must match the UnsubscribePresenter constructor, which get() relies on.
   */
  public static UnsubscribePresenter newInstance(UserState userState,
      UnsubscribeViewModelBuilder unsubscribeViewModelBuilder, UserManager userManager,
      CommonsManager commonsManager, IBAnalyticsManager IBAnalyticsManager,
      OauthInterceptor oauthInterceptor,
      CompleteBookingSearchCacheManager completeBookingSearchCacheManager) {
    return new UnsubscribePresenter(userState, unsubscribeViewModelBuilder, userManager, commonsManager, IBAnalyticsManager, oauthInterceptor, completeBookingSearchCacheManager);
  }
}
