/*
 * Builds ReelsFavoritesScreenViewModel objects for Dagger from four providers. create stores the
 * providers, and each get() asks every provider for a value and passes the four results to
 * newInstance, which calls the view model constructor. The factory holds only these final provider
 * references and no other shared state, so one factory can hand out any number of view models.
 */
package com.quanorex.android.presentation.screens.favorites;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.domain.common.useCases.preferences.GetCustomerIdCalbedexMePreferenceUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserLocaleUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReelsFavoritesScreenViewModel_Factory implements Factory<ReelsFavoritesScreenViewModel> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider;

  private final Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider;

  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory; it only stores the providers and
   * resolves none of them, so nothing is built until get() runs.
   */
  private ReelsFavoritesScreenViewModel_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getUserLocaleUseCaseProvider = getUserLocaleUseCaseProvider;
    this.getCustomerIdCalbedexMePreferenceUseCaseProvider = getCustomerIdCalbedexMePreferenceUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReelsFavoritesScreenViewModel get() {
    // Providers are read left to right on every call, so each view model receives whatever its
    // providers yield at that moment; the argument order must match the newInstance parameters.
    return newInstance(navigatorProvider.get(), getUserLocaleUseCaseProvider.get(), getCustomerIdCalbedexMePreferenceUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static ReelsFavoritesScreenViewModel_Factory create(
      Provider<AppNavigator> navigatorProvider,
      Provider<GetUserLocaleUseCase> getUserLocaleUseCaseProvider,
      Provider<GetCustomerIdCalbedexMePreferenceUseCase> getCustomerIdCalbedexMePreferenceUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider) {
    return new ReelsFavoritesScreenViewModel_Factory(navigatorProvider, getUserLocaleUseCaseProvider, getCustomerIdCalbedexMePreferenceUseCaseProvider, analyticsManagerProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers, so a caller holding all four objects
   * can build the view model directly; each call creates a new instance.
   */
  public static ReelsFavoritesScreenViewModel newInstance(AppNavigator navigator,
      GetUserLocaleUseCase getUserLocaleUseCase,
      GetCustomerIdCalbedexMePreferenceUseCase getCustomerIdCalbedexMePreferenceUseCase,
      IBAnalyticsManagerInterface analyticsManager) {
    return new ReelsFavoritesScreenViewModel(navigator, getUserLocaleUseCase, getCustomerIdCalbedexMePreferenceUseCase, analyticsManager);
  }
}
