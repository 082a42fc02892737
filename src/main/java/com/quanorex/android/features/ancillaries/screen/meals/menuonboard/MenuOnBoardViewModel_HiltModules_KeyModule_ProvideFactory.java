/*
 * Wraps KeyModule's true marker in a Factory<Boolean>: create hands out one shared instance, and
 * get and provide both delegate to KeyModule.provide.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard;

import dagger.internal.Factory;

public final class MenuOnBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MenuOnBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MenuOnBoardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built only when create first loads this holder, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final MenuOnBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuOnBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
