/*
 * Dagger Factory that builds UnsubscribeViewModelBuilder from a LocalizationUtils provider and a
 * UserStorageService provider. get() resolves both providers on every call and passes them to
 * newInstance. Callers that already hold the instances can call newInstance directly.
 */
package com.quanorex.user.unsubscribe.logic.viewModels;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsubscribeViewModelBuilder_Factory implements Factory<UnsubscribeViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  public UnsubscribeViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public UnsubscribeViewModelBuilder get() {
    // Both providers are asked again on each call, so repeated get() calls may share instances or
    // not, depending on how the providers are bound.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static UnsubscribeViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new UnsubscribeViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider);
  }

  public static UnsubscribeViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService) {
    return new UnsubscribeViewModelBuilder(localizationUtils, userStorageService);
  }
}
