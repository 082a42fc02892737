/*
 * Exposes KeyModule.provide to Dagger as a Boolean factory. create returns one shared instance,
 * and get boxes the value from provide, which is always true.
 */
package com.quanorex.android.features.ancillaries.screen.allianz;

import dagger.internal.Factory;

public final class AllianzFusionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllianzFusionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllianzFusionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder that builds the shared factory on the first create.
   */
  private static final class InstanceHolder {
    static final AllianzFusionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllianzFusionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
