/*
 * Supplies the key-set entry's Boolean. get boxes the result of provide, which forwards to
 * KeyModule.provide and so always yields true.
 */
package com.quanorex.android.presentation.screens.settings;

import dagger.internal.Factory;

public final class SettingsHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single shared instance is built on the first create call, and class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final SettingsHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
