/*
 * Exposes KeyModule's boolean to the injector through one shared factory.
 */
package com.quanorex.android.features.user.features.signin.login;

import dagger.internal.Factory;

public final class LoginRemainderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginRemainderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes on first access, so the single instance is created lazily and
    // returned on every later call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginRemainderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginRemainderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRemainderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
