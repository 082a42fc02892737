/*
 * Dagger factory for BiometricFlowErrorPresenter, which needs localization utilities and a
 * BiometricAvailableFlowState; get resolves both providers and hands them to newInstance.
 */
package com.quanorex.common.biometric.biometricFlowError.logic;

import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricFlowErrorPresenter_Factory implements Factory<BiometricFlowErrorPresenter> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider;

  public BiometricFlowErrorPresenter_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.biometricAvailableFlowStateProvider = biometricAvailableFlowStateProvider;
  }

  /**
   * A fresh presenter is built on every call, with localization resolved before the flow state,
   * matching the order of the constructor's parameters.
   */
  @Override
  public BiometricFlowErrorPresenter get() {
    return newInstance(localizationUtilsProvider.get(), biometricAvailableFlowStateProvider.get());
  }

  /**
   * Only wraps the providers; resolution waits for get.
   */
  public static BiometricFlowErrorPresenter_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BiometricAvailableFlowState> biometricAvailableFlowStateProvider) {
    return new BiometricFlowErrorPresenter_Factory(localizationUtilsProvider, biometricAvailableFlowStateProvider);
  }

  /**
   * Builds the presenter straight from already resolved dependencies, bypassing the providers.
   */
  public static BiometricFlowErrorPresenter newInstance(LocalizationUtils localizationUtils,
      BiometricAvailableFlowState biometricAvailableFlowState) {
    return new BiometricFlowErrorPresenter(localizationUtils, biometricAvailableFlowState);
  }
}
