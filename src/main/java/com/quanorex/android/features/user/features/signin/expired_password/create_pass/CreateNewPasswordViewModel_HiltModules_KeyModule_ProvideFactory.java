/*
 * Exposes KeyModule.provide as a Dagger Boolean factory. create hands back one shared instance,
 * and get boxes the constant true from provide.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateNewPasswordViewModel_HiltModules.KeyModule.provide();
  }

  // The first create call initializes this holder, so the single instance is built lazily and
  // once.
  private static final class InstanceHolder {
    static final CreateNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateNewPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
