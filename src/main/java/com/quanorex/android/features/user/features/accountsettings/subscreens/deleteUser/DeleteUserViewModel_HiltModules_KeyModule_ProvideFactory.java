/*
 * Supplies true for DeleteUserViewModel's key-set entry by delegating to KeyModule.provide, boxing
 * it in get(). create() returns one shared, stateless instance from InstanceHolder, which the JVM
 * initializes on first access.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

import dagger.internal.Factory;

public final class DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
