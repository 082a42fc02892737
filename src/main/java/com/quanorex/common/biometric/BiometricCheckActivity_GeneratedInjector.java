/*
 * Declares the hook that injects dependencies into a BiometricCheckActivity instance.
 */
package com.quanorex.common.biometric;

public interface BiometricCheckActivity_GeneratedInjector {
  void injectBiometricCheckActivity(BiometricCheckActivity biometricCheckActivity);
}
