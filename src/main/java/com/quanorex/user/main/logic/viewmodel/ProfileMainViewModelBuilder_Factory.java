/*
 * Supplies ProfileMainViewModelBuilder objects to Dagger from eight providers. create only stores
 * the providers, so nothing is resolved at wiring time. Each get call asks every provider for a
 * value and hands the results to newInstance, which calls the builder's constructor. Every get
 * therefore returns a new builder, while whether its dependencies are shared depends on what each
 * provider returns.
 */
package com.quanorex.user.main.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.datasource.cache.CacheDataSource;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.common.helpers.UserInfoPointsHelper;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileMainViewModelBuilder_Factory implements Factory<ProfileMainViewModelBuilder> {
  /**
   * The eight provider fields are kept in the same order as the constructor parameters, and get
   * relies on that order to map each provider to the matching newInstance argument.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Typed as StorageService despite the cache name; it feeds the cacheService constructor
   * parameter.
   */
  private final Provider<StorageService> cacheServiceProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserInfoPointsHelper> userInfoPointsHelperProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  /**
   * Private so that instances come only from create.
   */
  private ProfileMainViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<StorageService> cacheServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<UserState> userStateProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userInfoPointsHelperProvider = userInfoPointsHelperProvider;
    this.userStateProvider = userStateProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public ProfileMainViewModelBuilder get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order on
    // each call. A provider that throws stops the call before the builder is constructed.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), cacheServiceProvider.get(), userStorageServiceProvider.get(), userInfoPointsHelperProvider.get(), userStateProvider.get(), remoteConfigurationProvider.get(), cacheDataSourceProvider.get());
  }

  /**
   * Only wraps the providers; no provider's get runs until get is called on the returned factory.
   */
  public static ProfileMainViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<StorageService> cacheServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<UserState> userStateProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CacheDataSource> cacheDataSourceProvider) {
    return new ProfileMainViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, cacheServiceProvider, userStorageServiceProvider, userInfoPointsHelperProvider, userStateProvider, remoteConfigurationProvider, cacheDataSourceProvider);
  }

  /**
   * Builds the object from dependencies that are already resolved, with no null checks. The
   * parameter order must match ProfileMainViewModelBuilder's constructor.
   */
  public static ProfileMainViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, StorageService cacheService, UserStorageService userStorageService,
      UserInfoPointsHelper userInfoPointsHelper, UserState userState,
      RemoteConfiguration remoteConfiguration, CacheDataSource cacheDataSource) {
    return new ProfileMainViewModelBuilder(localizationUtils, dateUtils, cacheService, userStorageService, userInfoPointsHelper, userState, remoteConfiguration, cacheDataSource);
  }
}
