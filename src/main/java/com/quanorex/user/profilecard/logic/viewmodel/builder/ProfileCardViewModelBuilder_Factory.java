/*
 * Builds ProfileCardViewModelBuilder objects for Dagger from four providers: user storage,
 * localization, a UserInfoPointsHelper and DateUtils. The factory is obtained only through create.
 * Each get resolves the providers in declaration order and forwards the values to newInstance,
 * which calls the builder constructor, so every call returns a new builder. Callers who already
 * hold the four objects can use newInstance and skip the providers.
 */
package com.quanorex.user.profilecard.logic.viewmodel.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.helpers.UserInfoPointsHelper;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCardViewModelBuilder_Factory implements Factory<ProfileCardViewModelBuilder> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserInfoPointsHelper> userInfoPointsHelperProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Keeps the providers unresolved, so the dependencies are fetched lazily, once per get call.
   */
  private ProfileCardViewModelBuilder_Factory(Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userInfoPointsHelperProvider = userInfoPointsHelperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public ProfileCardViewModelBuilder get() {
    // If any provider throws, the later ones are not asked and no builder is returned.
    return newInstance(userStorageServiceProvider.get(), localizationUtilsProvider.get(), userInfoPointsHelperProvider.get(), dateUtilsProvider.get());
  }

  public static ProfileCardViewModelBuilder_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new ProfileCardViewModelBuilder_Factory(userStorageServiceProvider, localizationUtilsProvider, userInfoPointsHelperProvider, dateUtilsProvider);
  }

  /**
   * Uses the same parameter order as the ProfileCardViewModelBuilder constructor it calls.
   */
  public static ProfileCardViewModelBuilder newInstance(UserStorageService userStorageService,
      LocalizationUtils localizationUtils, UserInfoPointsHelper userInfoPointsHelper,
      DateUtils dateUtils) {
    return new ProfileCardViewModelBuilder(userStorageService, localizationUtils, userInfoPointsHelper, dateUtils);
  }
}
