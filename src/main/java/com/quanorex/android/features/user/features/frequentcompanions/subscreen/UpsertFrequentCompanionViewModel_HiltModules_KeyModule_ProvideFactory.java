/*
 * Provides the true value that KeyModule contributes to the view-model key set. create hands back
 * one shared instance from a holder, and get and provide both delegate to KeyModule.provide.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

import dagger.internal.Factory;

public final class UpsertFrequentCompanionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpsertFrequentCompanionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpsertFrequentCompanionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared factory is created lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    static final UpsertFrequentCompanionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsertFrequentCompanionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
