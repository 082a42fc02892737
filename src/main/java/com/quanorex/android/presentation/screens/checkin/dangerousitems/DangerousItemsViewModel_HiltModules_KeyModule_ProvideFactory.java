/*
 * Supplies the KeyModule key-set entry as a Factory. get() boxes the constant true that
 * KeyModule.provide() returns.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems;

import dagger.internal.Factory;

public final class DangerousItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DangerousItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DangerousItemsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on its first access, so the single shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final DangerousItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DangerousItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
