/*
 * Wraps KeyModule.provide() in a shared, stateless Dagger factory whose get() always yields true,
 * the key-set marker for RefundConfirmationViewModel.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation;

import dagger.internal.Factory;

public final class RefundConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefundConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefundConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RefundConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefundConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
