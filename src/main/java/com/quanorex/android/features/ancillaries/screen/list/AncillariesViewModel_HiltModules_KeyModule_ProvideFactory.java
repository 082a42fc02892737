/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() and provide() both return the
 * module's true value, and create() always hands back one shared instance.
 */
package com.quanorex.android.features.ancillaries.screen.list;

import dagger.internal.Factory;

public final class AncillariesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AncillariesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AncillariesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single factory until create() first reads INSTANCE,
   * relying on Java class initialization rules.
   */
  private static final class InstanceHolder {
    static final AncillariesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AncillariesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
