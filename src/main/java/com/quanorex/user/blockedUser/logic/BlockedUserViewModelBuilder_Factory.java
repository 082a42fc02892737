/*
 * Builds BlockedUserViewModelBuilder objects for Dagger. get() asks the single localization
 * provider for a value and passes it to newInstance, which calls the builder's constructor.
 */
package com.quanorex.user.blockedUser.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedUserViewModelBuilder_Factory implements Factory<BlockedUserViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private BlockedUserViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BlockedUserViewModelBuilder get() {
    // Every call constructs a new builder, asking the provider once.
    return newInstance(localizationUtilsProvider.get());
  }

  public static BlockedUserViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BlockedUserViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static BlockedUserViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new BlockedUserViewModelBuilder(localizationUtils);
  }
}
