package com.quanorex.common.biometric.walkthrough;

/**
 * Interface used by Hilt for @AndroidEntryPoint
 */
public interface BiometricTutorialActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an activity that already exists. It does not create one.
   */
  void injectBiometricTutorialActivity(BiometricTutorialActivity activity);
}
