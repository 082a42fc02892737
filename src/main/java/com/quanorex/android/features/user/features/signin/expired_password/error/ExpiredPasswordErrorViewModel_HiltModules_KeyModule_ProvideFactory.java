/*
 * Supplies KeyModule's boolean to the injector through one shared factory instance.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error;

import dagger.internal.Factory;

public final class ExpiredPasswordErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpiredPasswordErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single instance is built when create is
    // first called and returned again on every later call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpiredPasswordErrorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExpiredPasswordErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpiredPasswordErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
