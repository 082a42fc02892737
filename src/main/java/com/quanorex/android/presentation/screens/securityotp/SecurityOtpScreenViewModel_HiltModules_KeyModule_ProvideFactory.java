/*
 * Supplies the key-set entry's Boolean. get boxes the result of provide, which forwards to
 * KeyModule.provide and so always yields true.
 */
package com.quanorex.android.presentation.screens.securityotp;

import dagger.internal.Factory;

public final class SecurityOtpScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityOtpScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityOtpScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single shared instance is built on the first create call, and class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final SecurityOtpScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityOtpScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
