/*
 * Supplies SpecialNeedsViewModelBuilder instances from two providers, localization utilities and
 * user storage, whose values go to the builder's constructor. Unlike the special diet builder
 * factory, this one injects no user state. The constructor is private, so create is the only entry
 * point. Every get call resolves both providers and returns a new builder.
 */
package com.quanorex.user.special_needs.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpecialNeedsViewModelBuilder_Factory implements Factory<SpecialNeedsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private SpecialNeedsViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
  }

  @Override
  public SpecialNeedsViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get());
  }

  public static SpecialNeedsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider) {
    return new SpecialNeedsViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies create a builder directly, without
   * providers. get also routes through here, so both paths construct the builder the same way.
   */
  public static SpecialNeedsViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService) {
    return new SpecialNeedsViewModelBuilder(localizationUtils, userStorageService);
  }
}
