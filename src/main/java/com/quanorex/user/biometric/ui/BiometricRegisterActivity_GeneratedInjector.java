/*
 * Declares the hook that fills a BiometricRegisterActivity's injected fields.
 */
package com.quanorex.user.biometric.ui;

public interface BiometricRegisterActivity_GeneratedInjector {
  void injectBiometricRegisterActivity(BiometricRegisterActivity biometricRegisterActivity);
}
