/*
 * Supplies ProfileCardPresenter instances to Dagger from four providers: UserManager,
 * UserStorageService, FileUtils and ProfileCardViewModelBuilder. create is the only public way to
 * build the factory. get resolves all four providers on each call, in that order, and passes them
 * to newInstance, which constructs a new presenter every time. newInstance can also be used
 * directly with objects already in hand.
 */
package com.quanorex.user.profilecard.logic;

import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.user.profilecard.logic.viewmodel.builder.ProfileCardViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCardPresenter_Factory implements Factory<ProfileCardPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ProfileCardViewModelBuilder> profileCardViewModelBuilderProvider;

  /**
   * Only stores the providers, so building the factory never asks a provider for a value; that
   * happens later in get.
   */
  private ProfileCardPresenter_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<ProfileCardViewModelBuilder> profileCardViewModelBuilderProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.profileCardViewModelBuilderProvider = profileCardViewModelBuilderProvider;
  }

  @Override
  public ProfileCardPresenter get() {
    // A new ProfileCardPresenter is made on every call; whether the four dependencies are shared
    // depends on how each provider is bound.
    return newInstance(
        userManagerProvider.get(),
        userStorageServiceProvider.get(),
        fileUtilsProvider.get(),
        profileCardViewModelBuilderProvider.get());
  }

  public static ProfileCardPresenter_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<ProfileCardViewModelBuilder> profileCardViewModelBuilderProvider) {
    return new ProfileCardPresenter_Factory(
        userManagerProvider,
        userStorageServiceProvider,
        fileUtilsProvider,
        profileCardViewModelBuilderProvider);
  }

  /**
   * The parameter order mirrors the ProfileCardPresenter constructor.
   */
  public static ProfileCardPresenter newInstance(
      UserManager userManager,
      UserStorageService userStorageService,
      FileUtils fileUtils,
      ProfileCardViewModelBuilder profileCardViewModelBuilder) {
    return new ProfileCardPresenter(
        userManager, userStorageService, fileUtils, profileCardViewModelBuilder);
  }
}
