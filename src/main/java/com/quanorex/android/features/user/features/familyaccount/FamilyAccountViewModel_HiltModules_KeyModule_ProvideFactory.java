/*
 * Wraps KeyModule.provide() as a stateless Factory of Boolean, so the key-set entry can be
 * requested as a binding. create() returns one shared instance.
 */
package com.quanorex.android.features.user.features.familyaccount;

import dagger.internal.Factory;

public final class FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FamilyAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE lazily on the first create() call, and JVM class initialization
   * runs that once.
   */
  private static final class InstanceHolder {
    static final FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
