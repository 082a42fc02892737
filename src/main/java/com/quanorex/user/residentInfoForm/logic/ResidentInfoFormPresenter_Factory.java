/*
 * Creates ResidentInfoFormPresenter objects for Dagger from nine dependencies. Among them are user
 * state, storage, a view-model builder, a form validator, two managers, localization, an
 * update-customer request builder and an analytics manager. Each dependency has its own provider
 * field, and get reads all nine and forwards them to newInstance, which calls the presenter
 * constructor. create is how the factory is assembled, and newInstance can be used directly when
 * the dependencies are already at hand.
 */
package com.quanorex.user.residentInfoForm.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.residentInfoForm.logic.viewModels.ResidentInfoFormViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps only final provider references, so the factory itself never changes after creation.
 */
public final class ResidentInfoFormPresenter_Factory implements Factory<ResidentInfoFormPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<ResidentInfoFormViewModelBuilder> residentInfoFormViewModelBuilderProvider;

  /**
   * The validator comes from a provider like the others, and ResidentInfoFormValidator_Factory,
   * being a Dagger Factory of that type, can fill this slot by handing out a new validator per
   * get.
   */
  private final Provider<ResidentInfoFormValidator> residentInfoFormValidatorProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so create is the only way to build a factory from outside this class.
   */
  private ResidentInfoFormPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ResidentInfoFormViewModelBuilder> residentInfoFormViewModelBuilderProvider,
      Provider<ResidentInfoFormValidator> residentInfoFormValidatorProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.residentInfoFormViewModelBuilderProvider = residentInfoFormViewModelBuilderProvider;
    this.residentInfoFormValidatorProvider = residentInfoFormValidatorProvider;
    this.userManagerProvider = userManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public ResidentInfoFormPresenter get() {
    // Providers are read left to right in constructor order, one get per provider for each
    // presenter, so a validator and a view-model builder are requested anew every time. If any
    // provider throws, no presenter is built, and the providers after it are not read.
    return newInstance(userStateProvider.get(), userStorageServiceProvider.get(), residentInfoFormViewModelBuilderProvider.get(), residentInfoFormValidatorProvider.get(), userManagerProvider.get(), commonsManagerProvider.get(), localizationUtilsProvider.get(), updateCustomerRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static ResidentInfoFormPresenter_Factory create(
      Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ResidentInfoFormViewModelBuilder> residentInfoFormViewModelBuilderProvider,
      Provider<ResidentInfoFormValidator> residentInfoFormValidatorProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // Returns a new factory per call, and the nine providers are only stored here, not read until
    // get.
    return new ResidentInfoFormPresenter_Factory(userStateProvider, userStorageServiceProvider, residentInfoFormViewModelBuilderProvider, residentInfoFormValidatorProvider, userManagerProvider, commonsManagerProvider, localizationUtilsProvider, updateCustomerRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  public static ResidentInfoFormPresenter newInstance(UserState userState,
      UserStorageService userStorageService,
      ResidentInfoFormViewModelBuilder residentInfoFormViewModelBuilder,
      ResidentInfoFormValidator residentInfoFormValidator, UserManager userManager,
      CommonsManager commonsManager, LocalizationUtils localizationUtils,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    // Builds the presenter with no null checks, so whatever the caller passes goes straight to the
    // constructor.
    return new ResidentInfoFormPresenter(userState, userStorageService, residentInfoFormViewModelBuilder, residentInfoFormValidator, userManager, commonsManager, localizationUtils, updateCustomerRequestBuilder, iBAnalyticsManager);
  }
}
