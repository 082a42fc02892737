/*
 * Exposes KeyModule's true marker as a Factory<Boolean>: create returns one shared instance, and
 * both get and provide forward to KeyModule.provide.
 */
package com.quanorex.android.features.ancillaries.screen.meals.mealoptions;

import dagger.internal.Factory;

public final class MealOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MealOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MealOptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared factory until create first touches it, which relies on
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    static final MealOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
