/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory of Boolean, and create() hands out one
 * shared instance.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin;

import dagger.internal.Factory;

public final class SecurityAndLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityAndLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityAndLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final SecurityAndLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityAndLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
