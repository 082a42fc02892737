/*
 * Supplies CommunicationPreferencesViewModel instances to Dagger by holding four providers, one
 * for each constructor argument. The factory is obtained through create(), since its constructor
 * is private. get() then resolves each provider and hands the four values to newInstance, which
 * calls the view model constructor. Nothing is cached here, so every get() yields a new view
 * model.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingCommunicationPreferredLanguageUseCase;
import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingPermissionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommunicationPreferencesViewModel_Factory implements Factory<CommunicationPreferencesViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until a view model is actually
   * requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CommunicationPreferencesAnalytics> analyticsProvider;

  private final Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider;

  private final Provider<UpdateMarketingCommunicationPreferredLanguageUseCase> updateMarketingCommunicationPreferredLanguageUseCaseProvider;

  private CommunicationPreferencesViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommunicationPreferencesAnalytics> analyticsProvider,
      Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider,
      Provider<UpdateMarketingCommunicationPreferredLanguageUseCase> updateMarketingCommunicationPreferredLanguageUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.updateMarketingPermissionsUseCaseProvider = updateMarketingPermissionsUseCaseProvider;
    this.updateMarketingCommunicationPreferredLanguageUseCaseProvider = updateMarketingCommunicationPreferredLanguageUseCaseProvider;
  }

  @Override
  public CommunicationPreferencesViewModel get() {
    // Each provider is read in constructor order (saved state, analytics, permissions use case,
    // language use case), and a new view model is built from those values every time.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), updateMarketingPermissionsUseCaseProvider.get(), updateMarketingCommunicationPreferredLanguageUseCaseProvider.get());
  }

  public static CommunicationPreferencesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommunicationPreferencesAnalytics> analyticsProvider,
      Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider,
      Provider<UpdateMarketingCommunicationPreferredLanguageUseCase> updateMarketingCommunicationPreferredLanguageUseCaseProvider) {
    return new CommunicationPreferencesViewModel_Factory(savedStateHandleProvider, analyticsProvider, updateMarketingPermissionsUseCaseProvider, updateMarketingCommunicationPreferredLanguageUseCaseProvider);
  }

  public static CommunicationPreferencesViewModel newInstance(SavedStateHandle savedStateHandle,
      CommunicationPreferencesAnalytics analytics,
      UpdateMarketingPermissionsUseCase updateMarketingPermissionsUseCase,
      UpdateMarketingCommunicationPreferredLanguageUseCase updateMarketingCommunicationPreferredLanguageUseCase) {
    // Lets a caller build the view model directly from ready dependencies without providers. It
    // does no checks of its own and passes all four arguments straight to the constructor.
    return new CommunicationPreferencesViewModel(savedStateHandle, analytics, updateMarketingPermissionsUseCase, updateMarketingCommunicationPreferredLanguageUseCase);
  }
}
