/*
 * Builds the home screen view model for Dagger from five dependency providers. create stores the
 * providers without calling them. Each get call then asks every provider for a value, in
 * constructor order, and passes the values to newInstance, which calls the view model constructor.
 * Whether a dependency is shared between view models depends on the provider passed in, not on
 * this class.
 */
package com.quanorex.android.presentation.screens.home.modules;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.domain.common.useCases.home.iberiapass.GetIberiaPassInfoUseCase;
import com.quanorex.android.domain.common.useCases.home.iberiapass.IsIberiaPassAvailableUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeAviosViewModel_Factory implements Factory<HomeAviosViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until get runs.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<IsIberiaPassAvailableUseCase> isIberiaPassAvailableUseCaseProvider;

  private final Provider<GetIberiaPassInfoUseCase> getIberiaPassInfoUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private, so instances come only from create. The parameter order matches create and the view
   * model constructor.
   */
  private HomeAviosViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<IsIberiaPassAvailableUseCase> isIberiaPassAvailableUseCaseProvider,
      Provider<GetIberiaPassInfoUseCase> getIberiaPassInfoUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.isIberiaPassAvailableUseCaseProvider = isIberiaPassAvailableUseCaseProvider;
    this.getIberiaPassInfoUseCaseProvider = getIberiaPassInfoUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  /**
   * Each call builds a new view model. Nothing here caches or checks the values the providers
   * return.
   */
  @Override
  public HomeAviosViewModel get() {
    return newInstance(getUserInfoUseCaseProvider.get(), isIberiaPassAvailableUseCaseProvider.get(), getIberiaPassInfoUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), remoteConfigurationProvider.get());
  }

  /**
   * Wires the factory by keeping the five providers as given. A new factory is made on every call.
   */
  public static HomeAviosViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<IsIberiaPassAvailableUseCase> isIberiaPassAvailableUseCaseProvider,
      Provider<GetIberiaPassInfoUseCase> getIberiaPassInfoUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new HomeAviosViewModel_Factory(getUserInfoUseCaseProvider, isIberiaPassAvailableUseCaseProvider, getIberiaPassInfoUseCaseProvider, ibAnalyticsManagerProvider, remoteConfigurationProvider);
  }

  /**
   * Builds the view model from already resolved dependencies. get uses it, and so can any caller
   * that has no providers.
   */
  public static HomeAviosViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      IsIberiaPassAvailableUseCase isIberiaPassAvailableUseCase,
      GetIberiaPassInfoUseCase getIberiaPassInfoUseCase,
      IBAnalyticsManagerInterface ibAnalyticsManager,
      RemoteConfiguration remoteConfiguration) {
    return new HomeAviosViewModel(getUserInfoUseCase, isIberiaPassAvailableUseCase, getIberiaPassInfoUseCase, ibAnalyticsManager, remoteConfiguration);
  }
}
