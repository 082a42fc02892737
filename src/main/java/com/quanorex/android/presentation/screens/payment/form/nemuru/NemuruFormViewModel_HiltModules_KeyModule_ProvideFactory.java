/*
 * Wraps KeyModule's constant true in a Dagger factory for the key-set entry; since it holds no
 * state, one shared instance serves every caller.
 */
package com.quanorex.android.presentation.screens.payment.form.nemuru;

import dagger.internal.Factory;

public final class NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NemuruFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() call, and class initialization makes this lazy setup
     * thread-safe.
     */
    static final NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NemuruFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
