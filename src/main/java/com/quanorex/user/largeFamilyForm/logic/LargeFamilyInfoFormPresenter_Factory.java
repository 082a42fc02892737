/*
 * Builds LargeFamilyInfoFormPresenter objects from eight providers that cover user state, storage,
 * view-model building, validation, user management, localization, customer-update request building
 * and analytics. get pulls one value from each provider and passes them in constructor order to
 * newInstance, which calls the presenter constructor. Nothing is cached here, so each get returns
 * a new presenter. Whether two presenters share, for example, one UserManager depends only on how
 * that provider is scoped. create wraps the providers, and newInstance serves callers that already
 * hold the objects.
 */
package com.quanorex.user.largeFamilyForm.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.largeFamilyForm.logic.viewModels.LargeFamilyInfoFormViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no state besides the eight providers, so one factory can serve any number of get calls.
 */
public final class LargeFamilyInfoFormPresenter_Factory implements Factory<LargeFamilyInfoFormPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LargeFamilyInfoFormViewModelBuilder> largeFamilyInfoFormViewModelBuilderProvider;

  private final Provider<LargeFamilyInfoFormValidator> largeFamilyInfoFormValidatorProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  /**
   * Analytics comes last in every parameter list here, matching its place in the presenter
   * constructor call in newInstance.
   */
  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create. The parameter order matches create and
   * newInstance, so adding a dependency means editing all three lists and the field set in the
   * same place.
   */
  private LargeFamilyInfoFormPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LargeFamilyInfoFormViewModelBuilder> largeFamilyInfoFormViewModelBuilderProvider,
      Provider<LargeFamilyInfoFormValidator> largeFamilyInfoFormValidatorProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.largeFamilyInfoFormViewModelBuilderProvider = largeFamilyInfoFormViewModelBuilderProvider;
    this.largeFamilyInfoFormValidatorProvider = largeFamilyInfoFormValidatorProvider;
    this.userManagerProvider = userManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public LargeFamilyInfoFormPresenter get() {
    // Each call asks all eight providers afresh and yields a new presenter. A provider that builds
    // its value on each get therefore gives every presenter its own copy.
    return newInstance(userStateProvider.get(), userStorageServiceProvider.get(), largeFamilyInfoFormViewModelBuilderProvider.get(), largeFamilyInfoFormValidatorProvider.get(), userManagerProvider.get(), localizationUtilsProvider.get(), updateCustomerRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Only forwards the providers. No provider is called until get runs.
   */
  public static LargeFamilyInfoFormPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LargeFamilyInfoFormViewModelBuilder> largeFamilyInfoFormViewModelBuilderProvider,
      Provider<LargeFamilyInfoFormValidator> largeFamilyInfoFormValidatorProvider,
      Provider<UserManager> userManagerProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new LargeFamilyInfoFormPresenter_Factory(userStateProvider, userStorageServiceProvider, largeFamilyInfoFormViewModelBuilderProvider, largeFamilyInfoFormValidatorProvider, userManagerProvider, localizationUtilsProvider, updateCustomerRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Needs no providers and is a direct constructor call, so a test or another factory can build a
   * presenter from ready objects. Argument order here must follow the presenter constructor.
   */
  public static LargeFamilyInfoFormPresenter newInstance(UserState userState,
      UserStorageService userStorageService,
      LargeFamilyInfoFormViewModelBuilder largeFamilyInfoFormViewModelBuilder,
      LargeFamilyInfoFormValidator largeFamilyInfoFormValidator, UserManager userManager,
      LocalizationUtils localizationUtils,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new LargeFamilyInfoFormPresenter(userState, userStorageService, largeFamilyInfoFormViewModelBuilder, largeFamilyInfoFormValidator, userManager, localizationUtils, updateCustomerRequestBuilder, iBAnalyticsManager);
  }
}
