/*
 * Builds BiometricWaitConfirmationPresenter instances for dependency injection from three
 * providers: localization utilities, the available-biometric flow state and the user manager. get
 * resolves each provider and passes the results to newInstance, which calls the presenter's
 * constructor. Every get therefore yields a new presenter, while whether its dependencies are
 * shared depends on their provider bindings. The static create and newInstance build the factory
 * or the presenter without calling the constructors directly.
 */
package com.quanorex.common.biometric.waitConfirmation.logic;

import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricWaitConfirmationPresenter_Factory implements Factory<BiometricWaitConfirmationPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider;

  private final Provider<UserManager> userManagerProvider;

  public BiometricWaitConfirmationPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider,
      Provider<UserManager> userManagerProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.biometricAvailableFlowStateProvider = biometricAvailableFlowStateProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public BiometricWaitConfirmationPresenter get() {
    // The providers are asked left to right in argument order, and that order matches the
    // parameter order newInstance passes to the constructor.
    return newInstance(localizationUtilsProvider.get(), biometricAvailableFlowStateProvider.get(), userManagerProvider.get());
  }

  public static BiometricWaitConfirmationPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider,
      Provider<UserManager> userManagerProvider) {
    return new BiometricWaitConfirmationPresenter_Factory(localizationUtilsProvider, biometricAvailableFlowStateProvider, userManagerProvider);
  }

  public static BiometricWaitConfirmationPresenter newInstance(LocalizationUtils localizationUtils,
      BiometricAvailableFlowState biometricAvailableFlowState, UserManager userManager) {
    return new BiometricWaitConfirmationPresenter(localizationUtils, biometricAvailableFlowState, userManager);
  }
}
