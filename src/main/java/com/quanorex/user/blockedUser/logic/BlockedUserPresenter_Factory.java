/*
 * Builds BlockedUserPresenter objects for Dagger. get() asks both providers for a value and passes
 * them to newInstance, which calls the presenter's constructor with the view-model builder first
 * and the localization helper second.
 */
package com.quanorex.user.blockedUser.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedUserPresenter_Factory implements Factory<BlockedUserPresenter> {
  private final Provider<BlockedUserViewModelBuilder> blockedUserViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private BlockedUserPresenter_Factory(
      Provider<BlockedUserViewModelBuilder> blockedUserViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.blockedUserViewModelBuilderProvider = blockedUserViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public BlockedUserPresenter get() {
    // Each call asks both providers again, so every call builds a new presenter. The dependencies
    // inside it are new or shared depending on their own bindings.
    return newInstance(blockedUserViewModelBuilderProvider.get(), localizationUtilsProvider.get());
  }

  public static BlockedUserPresenter_Factory create(
      Provider<BlockedUserViewModelBuilder> blockedUserViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new BlockedUserPresenter_Factory(blockedUserViewModelBuilderProvider, localizationUtilsProvider);
  }

  /**
   * Static, so a presenter can be built from ready objects without any providers. The arguments go
   * to the constructor in the same order.
   */
  public static BlockedUserPresenter newInstance(
      BlockedUserViewModelBuilder blockedUserViewModelBuilder,
      LocalizationUtils localizationUtils) {
    return new BlockedUserPresenter(blockedUserViewModelBuilder, localizationUtils);
  }
}
