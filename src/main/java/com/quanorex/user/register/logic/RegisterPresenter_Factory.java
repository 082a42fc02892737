/*
 * Builds RegisterPresenter objects for dependency injection from eleven collaborators: view model
 * and state builders, localization, dates, user storage, network checks, validation, user state,
 * user management, customer request building and analytics. The constructor and create only store
 * the providers. get() resolves all eleven and forwards them to newInstance, which calls the
 * presenter constructor. The same eleven-argument order runs through the constructor, create,
 * get() and newInstance, so adding or removing a dependency means changing all four in step with
 * the RegisterPresenter constructor.
 */
package com.quanorex.user.register.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.cust.requests.builders.RegisterCustomerRequestBuilder;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.register.logic.viewmodel.RegisterViewModelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * There is one provider for each presenter constructor parameter, declared in that constructor's
   * parameter order, and none is called before get().
   */
  private final Provider<RegisterViewModelBuilder> registerViewModelBuilderProvider;

  private final Provider<RegisterPresenterStateBuilder> registerPresenterStateBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<RegisterValidator> registerValidatorProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RegisterCustomerRequestBuilder> registerCustomerRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no presenter
   * dependency. A null provider fails only later, with a NullPointerException when get() calls it.
   */
  public RegisterPresenter_Factory(
      Provider<RegisterViewModelBuilder> registerViewModelBuilderProvider,
      Provider<RegisterPresenterStateBuilder> registerPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RegisterValidator> registerValidatorProvider,
      Provider<UserState> userStateProvider, Provider<UserManager> userManagerProvider,
      Provider<RegisterCustomerRequestBuilder> registerCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.registerViewModelBuilderProvider = registerViewModelBuilderProvider;
    this.registerPresenterStateBuilderProvider = registerPresenterStateBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.registerValidatorProvider = registerValidatorProvider;
    this.userStateProvider = userStateProvider;
    this.userManagerProvider = userManagerProvider;
    this.registerCustomerRequestBuilderProvider = registerCustomerRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call resolves all eleven providers from left to right and always returns a new
    // presenter. Whether collaborators such as UserState or UserManager are shared between
    // presenters depends on how their providers are bound.
    return newInstance(registerViewModelBuilderProvider.get(), registerPresenterStateBuilderProvider.get(), localizationUtilsProvider.get(), dateUtilsProvider.get(), userStorageServiceProvider.get(), networkUtilsProvider.get(), registerValidatorProvider.get(), userStateProvider.get(), userManagerProvider.get(), registerCustomerRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Static way to wire the factory. It only calls the constructor, so the two give the same
   * result.
   */
  public static RegisterPresenter_Factory create(
      Provider<RegisterViewModelBuilder> registerViewModelBuilderProvider,
      Provider<RegisterPresenterStateBuilder> registerPresenterStateBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RegisterValidator> registerValidatorProvider,
      Provider<UserState> userStateProvider, Provider<UserManager> userManagerProvider,
      Provider<RegisterCustomerRequestBuilder> registerCustomerRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new RegisterPresenter_Factory(registerViewModelBuilderProvider, registerPresenterStateBuilderProvider, localizationUtilsProvider, dateUtilsProvider, userStorageServiceProvider, networkUtilsProvider, registerValidatorProvider, userStateProvider, userManagerProvider, registerCustomerRequestBuilderProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Lets code that already holds all eleven dependencies build a presenter without any providers.
   * The argument order must match the RegisterPresenter constructor.
   */
  public static RegisterPresenter newInstance(RegisterViewModelBuilder registerViewModelBuilder,
      RegisterPresenterStateBuilder registerPresenterStateBuilder,
      LocalizationUtils localizationUtils, DateUtils dateUtils,
      UserStorageService userStorageService, NetworkUtils networkUtils,
      RegisterValidator registerValidator, UserState userState, UserManager userManager,
      RegisterCustomerRequestBuilder registerCustomerRequestBuilder,
      IBAnalyticsManager iBAnalyticsManager) {
    return new RegisterPresenter(registerViewModelBuilder, registerPresenterStateBuilder, localizationUtils, dateUtils, userStorageService, networkUtils, registerValidator, userState, userManager, registerCustomerRequestBuilder, iBAnalyticsManager);
  }
}
