/*
 * Declares the hook that injects dependencies into a BiometricFlowErrorActivity instance.
 */
package com.quanorex.common.biometric.biometricFlowError.ui;

public interface BiometricFlowErrorActivity_GeneratedInjector {
  void injectBiometricFlowErrorActivity(
      BiometricFlowErrorActivity biometricFlowErrorActivity);
}
