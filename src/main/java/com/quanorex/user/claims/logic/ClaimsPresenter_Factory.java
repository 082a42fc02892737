/*
 * Supplies ClaimsPresenter instances to Dagger by gathering five dependencies from providers: the
 * user manager, localization utilities, user storage service, analytics manager and claims view
 * model builder. create captures the providers once, and each get asks every one of them for a
 * value and passes the results straight to the presenter's constructor. Sharing of any dependency
 * between presenters is decided by the providers' scoping, not here.
 */
package com.quanorex.user.claims.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.claims.logic.viewmodel.ClaimsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClaimsPresenter_Factory implements Factory<ClaimsPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<ClaimsViewModelBuilder> mViewModelBuilderProvider;

  /**
   * Private, so create is the only way to obtain this factory; it stores the providers without
   * calling them, so no dependency is built until get runs.
   */
  private ClaimsPresenter_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<ClaimsViewModelBuilder> mViewModelBuilderProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
  }

  @Override
  public ClaimsPresenter get() {
    // Builds a new presenter on every call; the five providers are queried in the constructor's
    // parameter order, and a dependency missing from the graph fails here, not at create.
    return newInstance(mUserManagerProvider.get(), localizationUtilsProvider.get(), userStorageServiceProvider.get(), iBAnalyticsManagerProvider.get(), mViewModelBuilderProvider.get());
  }

  public static ClaimsPresenter_Factory create(Provider<UserManager> mUserManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<ClaimsViewModelBuilder> mViewModelBuilderProvider) {
    return new ClaimsPresenter_Factory(mUserManagerProvider, localizationUtilsProvider, userStorageServiceProvider, iBAnalyticsManagerProvider, mViewModelBuilderProvider);
  }

  /**
   * Builds a presenter from ready instances without any provider; get delegates here, so a change
   * to the presenter's constructor only has to be matched in this one call and its signature.
   */
  public static ClaimsPresenter newInstance(UserManager mUserManager,
      LocalizationUtils localizationUtils, UserStorageService userStorageService,
      IBAnalyticsManager iBAnalyticsManager, ClaimsViewModelBuilder mViewModelBuilder) {
    return new ClaimsPresenter(mUserManager, localizationUtils, userStorageService, iBAnalyticsManager, mViewModelBuilder);
  }
}
