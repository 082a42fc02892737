/*
 * Assembles LoginPresenter objects for Dagger from sixteen providers, covering user state and
 * storage, localization, network checks, analytics, form validation, view-model building,
 * customer-update requests, a marketing type, bookings, stored and biometric credentials and the
 * login use case. The constructor is private, so create is the only way to obtain a factory, and
 * it just stores the providers. Each get() asks every provider for one value and hands all sixteen
 * values to newInstance, which calls the LoginPresenter constructor. The same parameter order
 * appears in the constructor, create, get and newInstance, and it must match the LoginPresenter
 * constructor exactly.
 */
package com.quanorex.user.login.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.checkin.CallUserBookingsUseCase;
import com.quanorex.android.domain.common.useCases.login.HasBiometricCredentialsSavedUseCase;
import com.quanorex.android.domain.common.useCases.login.RetrieveCredentialsUseCase;
import com.quanorex.android.domain.common.useCases.login.StoreCredentialsUseCase;
import com.quanorex.android.domain.user.login.usecase.LogInUseCase;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder;
import com.quanorex.user.login.logic.viewModel.LoginViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Providers are held rather than values, so dependencies are only requested when get() builds a
   * presenter. Whether two presenters share an instance depends on how each provider is bound, not
   * on this class.
   */
  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  private final Provider<LoginFormValidator> loginFormValidatorProvider;

  private final Provider<LoginViewModelBuilder> loginViewModelBuilderProvider;

  private final Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  private final Provider<CallUserBookingsUseCase> callUserBookingsUseCaseProvider;

  private final Provider<HasBiometricCredentialsSavedUseCase>
      hasBiometricCredentialsSavedUseCaseProvider;

  private final Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider;

  private final Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  /**
   * Nothing here checks for null, so a null provider only shows up when get() dereferences it.
   */
  private LoginPresenter_Factory(
      Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<LoginFormValidator> loginFormValidatorProvider,
      Provider<LoginViewModelBuilder> loginViewModelBuilderProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CallUserBookingsUseCase> callUserBookingsUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    // Each assignment copies a provider reference only, and no dependency is created at this
    // point.
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.loginFormValidatorProvider = loginFormValidatorProvider;
    this.loginViewModelBuilderProvider = loginViewModelBuilderProvider;
    this.updateCustomerRequestBuilderProvider = updateCustomerRequestBuilderProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.callUserBookingsUseCaseProvider = callUserBookingsUseCaseProvider;
    this.hasBiometricCredentialsSavedUseCaseProvider = hasBiometricCredentialsSavedUseCaseProvider;
    this.retrieveCredentialsUseCaseProvider = retrieveCredentialsUseCaseProvider;
    this.storeCredentialsUseCaseProvider = storeCredentialsUseCaseProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in field order, userState
   * first and logIn last. If any provider throws, the later ones are not reached and no presenter
   * is returned. Because newInstance always uses new, every call returns a separate
   * LoginPresenter.
   */
  @Override
  public LoginPresenter get() {
    return newInstance(
        userStateProvider.get(),
        userManagerProvider.get(),
        commonsManagerProvider.get(),
        userStorageServiceProvider.get(),
        localizationUtilsProvider.get(),
        networkUtilsProvider.get(),
        ibAnalyticsManagerProvider.get(),
        loginFormValidatorProvider.get(),
        loginViewModelBuilderProvider.get(),
        updateCustomerRequestBuilderProvider.get(),
        ibSalesforceMarketingProvider.get(),
        callUserBookingsUseCaseProvider.get(),
        hasBiometricCredentialsSavedUseCaseProvider.get(),
        retrieveCredentialsUseCaseProvider.get(),
        storeCredentialsUseCaseProvider.get(),
        logInUseCaseProvider.get());
  }

  /**
   * Only wraps the providers and asks none of them for a value, so building the factory cannot
   * fail on a dependency. A failure can only happen later, inside get().
   */
  public static LoginPresenter_Factory create(
      Provider<UserState> userStateProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<LoginFormValidator> loginFormValidatorProvider,
      Provider<LoginViewModelBuilder> loginViewModelBuilderProvider,
      Provider<UpdateCustomerRequestBuilder> updateCustomerRequestBuilderProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<CallUserBookingsUseCase> callUserBookingsUseCaseProvider,
      Provider<HasBiometricCredentialsSavedUseCase> hasBiometricCredentialsSavedUseCaseProvider,
      Provider<RetrieveCredentialsUseCase> retrieveCredentialsUseCaseProvider,
      Provider<StoreCredentialsUseCase> storeCredentialsUseCaseProvider,
      Provider<LogInUseCase> logInUseCaseProvider) {
    return new LoginPresenter_Factory(
        userStateProvider,
        userManagerProvider,
        commonsManagerProvider,
        userStorageServiceProvider,
        localizationUtilsProvider,
        networkUtilsProvider,
        ibAnalyticsManagerProvider,
        loginFormValidatorProvider,
        loginViewModelBuilderProvider,
        updateCustomerRequestBuilderProvider,
        ibSalesforceMarketingProvider,
        callUserBookingsUseCaseProvider,
        hasBiometricCredentialsSavedUseCaseProvider,
        retrieveCredentialsUseCaseProvider,
        storeCredentialsUseCaseProvider,
        logInUseCaseProvider);
  }

  /**
   * Builds a presenter straight from ready dependencies, skipping the providers. get() routes
   * through here, so the constructor call exists in one place. Any change to the LoginPresenter
   * constructor's parameters must be mirrored here, in get, in create and in the private
   * constructor.
   */
  public static LoginPresenter newInstance(
      UserState userState,
      UserManager userManager,
      CommonsManager commonsManager,
      UserStorageService userStorageService,
      LocalizationUtils localizationUtils,
      NetworkUtils networkUtils,
      IBAnalyticsManager ibAnalyticsManager,
      LoginFormValidator loginFormValidator,
      LoginViewModelBuilder loginViewModelBuilder,
      UpdateCustomerRequestBuilder updateCustomerRequestBuilder,
      IBSalesforceMarketing ibSalesforceMarketing,
      CallUserBookingsUseCase callUserBookingsUseCase,
      HasBiometricCredentialsSavedUseCase hasBiometricCredentialsSavedUseCase,
      RetrieveCredentialsUseCase retrieveCredentialsUseCase,
      StoreCredentialsUseCase storeCredentialsUseCase,
      LogInUseCase logInUseCase) {
    // Always constructs a fresh presenter, and nothing is cached in this factory.
    return new LoginPresenter(
        userState,
        userManager,
        commonsManager,
        userStorageService,
        localizationUtils,
        networkUtils,
        ibAnalyticsManager,
        loginFormValidator,
        loginViewModelBuilder,
        updateCustomerRequestBuilder,
        ibSalesforceMarketing,
        callUserBookingsUseCase,
        hasBiometricCredentialsSavedUseCase,
        retrieveCredentialsUseCase,
        storeCredentialsUseCase,
        logInUseCase);
  }
}
