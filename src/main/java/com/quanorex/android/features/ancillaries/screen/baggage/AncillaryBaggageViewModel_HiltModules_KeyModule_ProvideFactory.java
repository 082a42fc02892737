/*
 * Exposes KeyModule.provide as a Factory of Boolean. Having no dependencies, create returns one
 * shared instance, which the holder class creates on first use, and get boxes the constant true.
 */
package com.quanorex.android.features.ancillaries.screen.baggage;

import dagger.internal.Factory;

public final class AncillaryBaggageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AncillaryBaggageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AncillaryBaggageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AncillaryBaggageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AncillaryBaggageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
