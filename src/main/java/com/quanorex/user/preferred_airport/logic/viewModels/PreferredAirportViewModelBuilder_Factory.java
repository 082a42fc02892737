/*
 * Creates PreferredAirportViewModelBuilder objects for Dagger from a LocalizationUtils provider
 * and a UserStorageService provider. create wraps the two providers, and get resolves both on each
 * call and passes them to newInstance, which calls the builder constructor, so every get yields a
 * new builder.
 */
package com.quanorex.user.preferred_airport.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferredAirportViewModelBuilder_Factory
    implements Factory<PreferredAirportViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private PreferredAirportViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public PreferredAirportViewModelBuilder get() {
    // localizationUtils is resolved before userStorageService, which matches the constructor's
    // parameter order.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static PreferredAirportViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new PreferredAirportViewModelBuilder_Factory(
        localizationUtilsProvider, userStorageServiceProvider);
  }

  /**
   * Can be used directly with existing objects when no providers are at hand.
   */
  public static PreferredAirportViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, UserStorageService userStorageService) {
    return new PreferredAirportViewModelBuilder(localizationUtils, userStorageService);
  }
}
