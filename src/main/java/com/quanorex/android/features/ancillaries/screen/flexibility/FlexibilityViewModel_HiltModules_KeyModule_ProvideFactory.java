/*
 * Supplies the key-set entry for FlexibilityViewModel. Both get() and provide() delegate to
 * KeyModule.provide(), which always returns true, and create returns one shared instance.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility;

import dagger.internal.Factory;

public final class FlexibilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FlexibilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlexibilityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance lazily on first use of create, and JVM class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    static final FlexibilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexibilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
