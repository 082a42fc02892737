/*
 * Creates BeneficiaryFormPresenter objects from nine dependencies, each reached through a provider
 * passed in at construction; they include the form validator, the view-model builder and the
 * save-request builder. The constructor and create only store the providers. Nothing is resolved
 * until get, which asks every provider once and forwards the results in a fixed order to
 * newInstance. newInstance in turn calls the presenter's constructor. Because the validator
 * arrives through a Provider, its construction can be delegated to another Factory such as
 * BeneficiaryFormValidator_Factory without this class knowing the validator's own inputs.
 */
package com.quanorex.user.beneficiaries.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.net.requests.builder.SaveBeneficiaryRequestBuilder;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.beneficiaries.logic.viewModels.BeneficiaryFormViewModelBuilder;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeneficiaryFormPresenter_Factory implements Factory<BeneficiaryFormPresenter> {
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<BeneficiaryFormViewModelBuilder> beneficiaryFormViewModelBuilderProvider;

  private final Provider<SaveBeneficiaryRequestBuilder> saveBeneficiaryRequestBuilderProvider;

  /**
   * Held as a provider, so the validator is looked up on each get rather than fixed when the
   * factory is made.
   */
  private final Provider<BeneficiaryFormValidator> beneficiaryFormValidatorProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public BeneficiaryFormPresenter_Factory(Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BeneficiaryFormViewModelBuilder> beneficiaryFormViewModelBuilderProvider,
      Provider<SaveBeneficiaryRequestBuilder> saveBeneficiaryRequestBuilderProvider,
      Provider<BeneficiaryFormValidator> beneficiaryFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // These are assignments only: no provider is called or null-checked here, so building the
    // factory touches none of the dependencies.
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.beneficiaryFormViewModelBuilderProvider = beneficiaryFormViewModelBuilderProvider;
    this.saveBeneficiaryRequestBuilderProvider = saveBeneficiaryRequestBuilderProvider;
    this.beneficiaryFormValidatorProvider = beneficiaryFormValidatorProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public BeneficiaryFormPresenter get() {
    // Left-to-right evaluation fetches the commons manager first and the analytics manager last.
    // An exception from any provider aborts the call before the presenter exists, so no partially
    // built object is returned.
    return newInstance(commonsManagerProvider.get(), userManagerProvider.get(), userStateProvider.get(), userStorageServiceProvider.get(), beneficiaryFormViewModelBuilderProvider.get(), saveBeneficiaryRequestBuilderProvider.get(), beneficiaryFormValidatorProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static BeneficiaryFormPresenter_Factory create(Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UserState> userStateProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<BeneficiaryFormViewModelBuilder> beneficiaryFormViewModelBuilderProvider,
      Provider<SaveBeneficiaryRequestBuilder> saveBeneficiaryRequestBuilderProvider,
      Provider<BeneficiaryFormValidator> beneficiaryFormValidatorProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // Wraps the same nine providers in a new factory; no provider is queried at this point.
    return new BeneficiaryFormPresenter_Factory(commonsManagerProvider, userManagerProvider, userStateProvider, userStorageServiceProvider, beneficiaryFormViewModelBuilderProvider, saveBeneficiaryRequestBuilderProvider, beneficiaryFormValidatorProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Usable without any providers, for example by code that builds the nine dependencies directly.
   * The values, including nulls, are forwarded unchanged.
   */
  public static BeneficiaryFormPresenter newInstance(CommonsManager commonsManager,
      UserManager userManager, UserState userState, UserStorageService userStorageService,
      BeneficiaryFormViewModelBuilder beneficiaryFormViewModelBuilder,
      SaveBeneficiaryRequestBuilder saveBeneficiaryRequestBuilder,
      BeneficiaryFormValidator beneficiaryFormValidator, LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager) {
    return new BeneficiaryFormPresenter(commonsManager, userManager, userState, userStorageService, beneficiaryFormViewModelBuilder, saveBeneficiaryRequestBuilder, beneficiaryFormValidator, localizationUtils, iBAnalyticsManager);
  }
}
