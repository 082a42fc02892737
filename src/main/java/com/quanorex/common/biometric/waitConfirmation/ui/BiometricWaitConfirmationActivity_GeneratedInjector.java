package com.quanorex.common.biometric.waitConfirmation.ui;

/**
 * Interface used by Hilt for @AndroidEntryPoint
 */
public interface BiometricWaitConfirmationActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an activity that already exists. It does not create one.
   */
  void injectBiometricWaitConfirmationActivity(BiometricWaitConfirmationActivity activity);
}
