/*
 * Supplies the KeyModule flag for AddCreditCardViewModel through one shared factory. The nested
 * holder class is initialised by the JVM once, on first use, so create needs no locking.
 */
package com.quanorex.android.presentation.screens.user.creditcard;

import dagger.internal.Factory;

public final class AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true from KeyModule on each call.
    return provide();
  }

  public static AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCreditCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
