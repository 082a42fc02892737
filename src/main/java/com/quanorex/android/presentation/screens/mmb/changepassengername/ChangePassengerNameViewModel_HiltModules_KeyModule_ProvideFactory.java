/*
 * Supplies the ChangePassengerNameViewModel key string as a Dagger Factory: get() and the static
 * provide() both call KeyModule.provide and reject a null result through checkNotNullFromProvides,
 * while create() hands out one shared, stateless instance.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePassengerNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only when create() first touches it, so the single
   * instance is built lazily and then reused by every later call.
   */
  private static final class InstanceHolder {
    private static final ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePassengerNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
