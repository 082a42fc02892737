/*
 * Creates RedirectLoginPresenter objects for Dagger from eight dependencies, each reached through
 * its own Provider. The constructor or create stores the providers. get then asks every provider
 * for a value, in constructor order, and passes the values to newInstance, which calls the
 * presenter's constructor. Providers are resolved only inside get, so dependencies are looked up
 * for each presenter rather than when the factory is built. The factory holds no other state.
 */
package com.quanorex.user.login.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.datasource.user.UserLocalDataSource;
import com.quanorex.android.domain.user.member.MemberRepository;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedirectLoginPresenter_Factory implements Factory<RedirectLoginPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserLocalDataSource> localDataSourceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * All eight parameters have distinct types. Reordering them here but not in create, newInstance
   * or the presenter's constructor therefore fails to compile instead of quietly misrouting a
   * dependency.
   */
  public RedirectLoginPresenter_Factory(Provider<UserManager> userManagerProvider,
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

  /**
   * Calls each of the eight providers once per invocation. For example, if UserManager is bound as
   * a singleton and NetworkUtils is unscoped, two presenters from this factory share one
   * UserManager but get separate NetworkUtils objects.
   */
  @Override
  public RedirectLoginPresenter get() {
    return newInstance(userManagerProvider.get(), userStorageServiceProvider.get(), userStateProvider.get(), localDataSourceProvider.get(), localizationUtilsProvider.get(), networkUtilsProvider.get(), ibSalesforceMarketingProvider.get(), memberRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory per call, unlike the shared holder
   * used for factories that have no dependencies.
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
   * Lets callers that already hold the dependencies build a presenter without any Provider.
   * Nothing is checked or cached here; the arguments go straight to the constructor in the same
   * order.
   */
  public static RedirectLoginPresenter newInstance(UserManager userManager,
      UserStorageService userStorageService, UserState userState,
      UserLocalDataSource localDataSource, LocalizationUtils localizationUtils,
      NetworkUtils networkUtils, IBSalesforceMarketing ibSalesforceMarketing,
      MemberRepository memberRepository) {
    return new RedirectLoginPresenter(userManager, userStorageService, userState, localDataSource, localizationUtils, networkUtils, ibSalesforceMarketing, memberRepository);
  }
}
