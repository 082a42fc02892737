/*
 * Creates AccountSettingViewModel instances from three Dagger providers: analytics, the
 * communication-preferences lookup and the user-info lookup. create() only stores the providers,
 * and they are read only when get() runs, so nothing is built until a view model is requested.
 * newInstance builds the same object for callers that already hold the three dependencies.
 */
package com.quanorex.android.features.user.features.accountsettings;

import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.user.profile.usecase.GetCommunicationPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingViewModel_Factory implements Factory<AccountSettingViewModel> {
  private final Provider<AccountSettingAnalytics> analyticsProvider;

  private final Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private AccountSettingViewModel_Factory(Provider<AccountSettingAnalytics> analyticsProvider,
      Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.getCommunicationPreferencesUseCaseProvider = getCommunicationPreferencesUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public AccountSettingViewModel get() {
    // Each call returns a new view model, and the provider order here must match the parameter
    // order of newInstance, which in turn matches the constructor.
    return newInstance(analyticsProvider.get(), getCommunicationPreferencesUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private; the providers are
   * kept as given and none is called yet.
   */
  public static AccountSettingViewModel_Factory create(
      Provider<AccountSettingAnalytics> analyticsProvider,
      Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new AccountSettingViewModel_Factory(analyticsProvider, getCommunicationPreferencesUseCaseProvider, getUserInfoUseCaseProvider);
  }

  public static AccountSettingViewModel newInstance(AccountSettingAnalytics analytics,
      GetCommunicationPreferencesUseCase getCommunicationPreferencesUseCase,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new AccountSettingViewModel(analytics, getCommunicationPreferencesUseCase, getUserInfoUseCase);
  }
}
