/*
 * Presents KeyModule's true marker as a Factory<Boolean>: create returns a single shared instance,
 * and get and provide each forward to
 * AncillaryPriorityBoardingViewModel_HiltModules.KeyModule.provide.
 */
package com.quanorex.android.features.ancillaries.screen.priority;

import dagger.internal.Factory;

public final class AncillaryPriorityBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AncillaryPriorityBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AncillaryPriorityBoardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared factory is created only when create first loads this holder, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final AncillaryPriorityBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AncillaryPriorityBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
