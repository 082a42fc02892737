/*
 * Builds ProfileMainZeroPresenter objects for Dagger from eighteen dependency providers. The
 * static create method stores the providers in a factory instance. Each later call to get asks
 * every provider for a value, in a fixed order, and hands the results to newInstance, which calls
 * the presenter constructor with them. No state is shared between calls beyond the stored
 * providers, so each get call constructs a separate presenter. Whether the injected dependencies
 * are shared or fresh is decided by the providers themselves.
 */
package com.quanorex.user.mainZero.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.data.core.interceptors.OauthInterceptor;
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteAllSavedOrdersUseCase;
import com.quanorex.android.domain.common.useCases.order.GetSavedOrdersUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionListUseCase;
import com.quanorex.android.domain.user.paymentmethods.usecase.GetUserPaymentMethodListUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.DiskCacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.mainZero.logic.viewmodel.ProfileMainZeroViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract, whose get method is what the injector calls each time it
 * needs a presenter; the class holds only providers and never caches a presenter it has built.
 */
public final class ProfileMainZeroPresenter_Factory implements Factory<ProfileMainZeroPresenter> {
  /**
   * Each field holds a provider rather than a resolved object, so nothing is looked up when the
   * factory is built; values are fetched only inside get, once per field per call, and the field
   * order matches the parameter order of the presenter constructor.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<ProfileMainZeroViewModelBuilder> profileMainZeroViewModelBuilderProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider;

  private final Provider<OauthInterceptor> oauthInterceptorProvider;

  private final Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider;

  private final Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider;

  /**
   * Named cacheServiceProvider but typed to DiskCacheService; the view model builder factory uses
   * the same name for a StorageService provider, so the two fields are not interchangeable by name
   * alone.
   */
  private final Provider<DiskCacheService> cacheServiceProvider;

  private final Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider;

  private final Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider;

  private final Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider;

  /**
   * Private, so create is the way to obtain an instance from outside. The providers are stored as
   * passed with no null checks; a null provider is only noticed when get calls it and a
   * NullPointerException is thrown.
   */
  private ProfileMainZeroPresenter_Factory(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ProfileMainZeroViewModelBuilder> profileMainZeroViewModelBuilderProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider,
      Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider,
      Provider<DiskCacheService> cacheServiceProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider) {
    // Plain assignments whose order has no effect, since no provider is called until get runs.
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.profileMainZeroViewModelBuilderProvider = profileMainZeroViewModelBuilderProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStateProvider = userStateProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBSalesforceMarketingProvider = iBSalesforceMarketingProvider;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
    this.deleteAllSavedOrdersUseCaseProvider = deleteAllSavedOrdersUseCaseProvider;
    this.getSavedOrdersUseCaseProvider = getSavedOrdersUseCaseProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.retrieveCredentialsUseCaseProvider = retrieveCredentialsUseCaseProvider;
    this.storeCredentialsUseCaseProvider = storeCredentialsUseCaseProvider;
    this.getFrequentCompanionListUseCaseProvider = getFrequentCompanionListUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.getUserPaymentMethodListUseCaseProvider = getUserPaymentMethodListUseCaseProvider;
  }

  @Override
  public ProfileMainZeroPresenter get() {
    // Java evaluates the arguments left to right, so providers are asked in field order, user
    // storage first and payment method list last; if one throws, the later providers are never
    // called and no presenter is built. Any change that reorders, adds or removes presenter
    // constructor parameters must be mirrored here, in the fields, in create and in newInstance.
    return newInstance(userStorageServiceProvider.get(), profileMainZeroViewModelBuilderProvider.get(), updateCustomerRequestBuilderProvider.get(), userManagerProvider.get(), userStateProvider.get(), commonsManagerProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get(), iBSalesforceMarketingProvider.get(), oauthInterceptorProvider.get(), deleteAllSavedOrdersUseCaseProvider.get(), getSavedOrdersUseCaseProvider.get(), cacheServiceProvider.get(), retrieveCredentialsUseCaseProvider.get(), storeCredentialsUseCaseProvider.get(), getFrequentCompanionListUseCaseProvider.get(), remoteConfigurationProvider.get(), getUserPaymentMethodListUseCaseProvider.get());
  }

  /**
   * Entry point for wiring: takes the same eighteen providers in the same order as the constructor
   * and returns a new factory; calling it twice yields two independent factories that hold the
   * same providers.
   */
  public static ProfileMainZeroPresenter_Factory create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<ProfileMainZeroViewModelBuilder> profileMainZeroViewModelBuilderProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserState> userStateProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBSalesforceMarketing> iBSalesforceMarketingProvider,
      Provider<OauthInterceptor> oauthInterceptorProvider,
      Provider<DeleteAllSavedOrdersUseCase> deleteAllSavedOrdersUseCaseProvider,
      Provider<GetSavedOrdersUseCase> getSavedOrdersUseCaseProvider,
      Provider<DiskCacheService> cacheServiceProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<GetFrequentCompanionListUseCase> getFrequentCompanionListUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetUserPaymentMethodListUseCase> getUserPaymentMethodListUseCaseProvider) {
    return new ProfileMainZeroPresenter_Factory(userStorageServiceProvider, profileMainZeroViewModelBuilderProvider, updateCustomerRequestBuilderProvider, userManagerProvider, userStateProvider, commonsManagerProvider, localizationUtilsProvider, iBAnalyticsManagerProvider, iBSalesforceMarketingProvider, oauthInterceptorProvider, deleteAllSavedOrdersUseCaseProvider, getSavedOrdersUseCaseProvider, cacheServiceProvider, retrieveCredentialsUseCaseProvider, storeCredentialsUseCaseProvider, getFrequentCompanionListUseCaseProvider, remoteConfigurationProvider, getUserPaymentMethodListUseCaseProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, bypassing the providers entirely; get
   * delegates here so both paths reach the constructor with the same argument order.
   */
  public static ProfileMainZeroPresenter newInstance(UserStorageService userStorageService,
      ProfileMainZeroViewModelBuilder profileMainZeroViewModelBuilder,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder, UserManager userManager,
      UserState userState, CommonsManager commonsManager, LocalizationUtils localizationUtils,
      IBAnalyticsManager iBAnalyticsManager, IBSalesforceMarketing iBSalesforceMarketing,
      OauthInterceptor oauthInterceptor,
      DeleteAllSavedOrdersUseCase deleteAllSavedOrdersUseCase,
      GetSavedOrdersUseCase getSavedOrdersUseCase, DiskCacheService cacheService,
      RetrieveCredentialsUseCase retrieveCredentialsUseCase,
      StoreCredentialsUseCase storeCredentialsUseCase,
      GetFrequentCompanionListUseCase getFrequentCompanionListUseCase,
      RemoteConfiguration remoteConfiguration,
      GetUserPaymentMethodListUseCase getUserPaymentMethodListUseCase) {
    // Each call constructs a new presenter and the factory keeps no reference to it, so any
    // caching or scoping has to come from whatever holds this factory.
    return new ProfileMainZeroPresenter(userStorageService, profileMainZeroViewModelBuilder, updateCustomerRequestBuilder, userManager, userState, commonsManager, localizationUtils, iBAnalyticsManager, iBSalesforceMarketing, oauthInterceptor, deleteAllSavedOrdersUseCase, getSavedOrdersUseCase, cacheService, retrieveCredentialsUseCase, storeCredentialsUseCase, getFrequentCompanionListUseCase, remoteConfiguration, getUserPaymentMethodListUseCase);
  }
}
