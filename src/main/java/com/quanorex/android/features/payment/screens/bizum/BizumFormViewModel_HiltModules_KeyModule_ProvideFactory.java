/*
 * Returns the constant true that marks BizumFormViewModel in Hilt's key set, by delegating to
 * KeyModule.provide. create hands out one shared instance.
 */
package com.quanorex.android.features.payment.screens.bizum;

import dagger.internal.Factory;

public final class BizumFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BizumFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BizumFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds that instance only when create first reads it.
   */
  private static final class InstanceHolder {
    static final BizumFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BizumFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
