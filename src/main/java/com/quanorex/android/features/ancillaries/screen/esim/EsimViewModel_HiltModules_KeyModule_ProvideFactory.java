/*
 * Supplies the key-set entry for EsimViewModel. Both get() and provide() return
 * KeyModule.provide(), which always yields true, and create hands out one shared instance.
 */
package com.quanorex.android.features.ancillaries.screen.esim;

import dagger.internal.Factory;

public final class EsimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EsimViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EsimViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create first runs, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final EsimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EsimViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
