/*
 * Creates PersonalInfoPresenter objects for Dagger from seven dependencies, each behind its own
 * Provider. The providers are stored at construction. Each get call pulls one value from every
 * provider, in the presenter's constructor order, and hands them to newInstance. Lookups are
 * deferred until get, so the scope of each binding decides whether successive presenters share an
 * object or receive their own. The factory keeps no state beyond the providers.
 */
package com.quanorex.user.personalInfo.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.personalInfo.logic.viewmodel.PersonalInfoViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<PersonalInfoViewModelBuilder> personalInfoViewModelBuilderProvider;

  /**
   * Any Factory<PersonalInfoValidator>, such as PersonalInfoValidator_Factory, can fill this slot,
   * because Dagger's Factory is itself a Provider.
   */
  private final Provider<PersonalInfoValidator> personalInfoValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public PersonalInfoPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<PersonalInfoViewModelBuilder> personalInfoViewModelBuilderProvider,
      Provider<PersonalInfoValidator> personalInfoValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.personalInfoViewModelBuilderProvider = personalInfoViewModelBuilderProvider;
    this.personalInfoValidatorProvider = personalInfoValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  /**
   * Each of the seven providers is called once per presenter. If the validator is unscoped, every
   * presenter built here gets its own PersonalInfoValidator, and so a fresh pull from that
   * validator's UserState provider as well.
   */
  @Override
  public PersonalInfoPresenter get() {
    return newInstance(userStateProvider.get(), userManagerProvider.get(), userStorageServiceProvider.get(), personalInfoViewModelBuilderProvider.get(), personalInfoValidatorProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static PersonalInfoPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<PersonalInfoViewModelBuilder> personalInfoViewModelBuilderProvider,
      Provider<PersonalInfoValidator> personalInfoValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new PersonalInfoPresenter_Factory(userStateProvider, userManagerProvider, userStorageServiceProvider, personalInfoViewModelBuilderProvider, personalInfoValidatorProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Takes already resolved dependencies, for callers without Providers. Each parameter type is
   * distinct, so an argument-order mismatch with the constructor is a compile error, not a silent
   * swap.
   */
  public static PersonalInfoPresenter newInstance(UserState userState, UserManager userManager,
      UserStorageService userStorageService,
      PersonalInfoViewModelBuilder personalInfoViewModelBuilder,
      PersonalInfoValidator personalInfoValidator, LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager) {
    return new PersonalInfoPresenter(userState, userManager, userStorageService, personalInfoViewModelBuilder, personalInfoValidator, localizationUtils, iBAnalyticsManager);
  }
}
