package com.quanorex.common.biometric.biometricRegistration.ui;

/**
 * Interface used by Hilt for @AndroidEntryPoint
 */
public interface BiometricRegistrationFormActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an activity that already exists. It does not create one.
   */
  void injectBiometricRegistrationFormActivity(BiometricRegistrationFormActivity activity);
}
