/*
 * Builds ProfileMainZeroViewModelBuilder objects from six providers, following the same pattern as
 * the presenter factory. The create method stores the providers. The get method resolves each of
 * them in field order and passes the results to newInstance, which calls the builder constructor.
 * Each get call yields a new builder.
 */
package com.quanorex.user.mainZero.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileMainZeroViewModelBuilder_Factory implements Factory<ProfileMainZeroViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Typed to StorageService although named cacheService; the resolved value reaches the builder
   * constructor as its third argument.
   */
  private final Provider<StorageService> cacheServiceProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private like the presenter factory's constructor; providers are stored unchecked and fetched
   * only in get.
   */
  private ProfileMainZeroViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<StorageService> cacheServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userStateProvider = userStateProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public ProfileMainZeroViewModelBuilder get() {
    // Arguments are evaluated left to right, so localization utilities are resolved first and
    // remote configuration last; an exception from any provider stops construction before the
    // builder exists.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), cacheServiceProvider.get(), userStorageServiceProvider.get(), userStateProvider.get(), remoteConfigurationProvider.get());
  }

  public static ProfileMainZeroViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<StorageService> cacheServiceProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserState> userStateProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new ProfileMainZeroViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, cacheServiceProvider, userStorageServiceProvider, userStateProvider, remoteConfigurationProvider);
  }

  /**
   * Lets a caller already holding the six dependencies build a view model builder directly; get
   * routes through here so the constructor argument order is defined in one place.
   */
  public static ProfileMainZeroViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      DateUtils dateUtils, StorageService cacheService, UserStorageService userStorageService,
      UserState userState, RemoteConfiguration remoteConfiguration) {
    return new ProfileMainZeroViewModelBuilder(localizationUtils, dateUtils, cacheService, userStorageService, userState, remoteConfiguration);
  }
}
