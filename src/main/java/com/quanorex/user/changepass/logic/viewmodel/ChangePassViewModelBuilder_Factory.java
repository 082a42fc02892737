/*
 * Supplies ChangePassViewModelBuilder instances to Dagger. It holds one provider per constructor
 * argument, and each get pulls a LocalizationUtils and a UserStorageService from them and passes
 * both to the builder's constructor. create wraps the providers, while newInstance builds from
 * values that are already resolved.
 */
package com.quanorex.user.changepass.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePassViewModelBuilder_Factory implements Factory<ChangePassViewModelBuilder> {
  // This provider is read on every get call, so whether builders share one instance depends on the
  // provider's scope, not on this factory.
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private ChangePassViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public ChangePassViewModelBuilder get() {
    // Each call yields a new builder, with its arguments fetched in constructor order.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static ChangePassViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new ChangePassViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider);
  }

  public static ChangePassViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService) {
    return new ChangePassViewModelBuilder(localizationUtils, userStorageService);
  }
}
