/*
 * Builds RedirectLoginPresenter objects for Dagger from eight dependency providers. create
 * captures the providers once. Each get call then resolves all eight in constructor order and
 * passes them to newInstance, which calls the presenter constructor. No provider is touched before
 * get, so the cost of resolving falls on presenter creation. newInstance is public and static, so
 * a presenter can also be built from values that are already at hand, without providers.
 */
package com.quanorex.user.redirectLogin.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.user.UserLocalDataSource;
import com.quanorex.android.domain.user.member.MemberRepository;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedirectLoginPresenter_Factory implements Factory<RedirectLoginPresenter> {
  /**
   * One provider per presenter constructor parameter, kept in the same order as that constructor's
   * parameter list.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserLocalDataSource> localDataSourceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * Private, so instances come only from create; nothing is resolved here, and no provider is
   * queried until get runs.
   */
  private RedirectLoginPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider,
      Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userStateProvider = userStateProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public RedirectLoginPresenter get() {
    // Each call builds a new presenter. The providers are queried left to right, so dependencies
    // are created in that order, and a provider that throws aborts the call before any presenter
    // exists.
    return newInstance(userManagerProvider.get(), userStorageServiceProvider.get(), userStateProvider.get(), localDataSourceProvider.get(), localizationUtilsProvider.get(), networkUtilsProvider.get(), ibSalesforceMarketingProvider.get(), memberRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on each call, and the same providers may be passed to several
   * factories, which then share whatever those providers return.
   */
  public static RedirectLoginPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider,
      Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new RedirectLoginPresenter_Factory(userManagerProvider, userStorageServiceProvider, userStateProvider, localDataSourceProvider, localizationUtilsProvider, networkUtilsProvider, ibSalesforceMarketingProvider, memberRepositoryProvider);
  }

  /**
   * Argument order must match the RedirectLoginPresenter constructor; since all eight types
   * differ, a mismatch fails to compile rather than passing the wrong object.
   */
  public static RedirectLoginPresenter newInstance(UserManager userManager,
      UserStorageService userStorageService, UserState userState,
      UserLocalDataSource localDataSource, LocalizationUtils localizationUtils,
      NetworkUtils networkUtils, IBSalesforceMarketing ibSalesforceMarketing,
      MemberRepository memberRepository) {
    return new RedirectLoginPresenter(userManager, userStorageService, userState, localDataSource, localizationUtils, networkUtils, ibSalesforceMarketing, memberRepository);
  }
}
