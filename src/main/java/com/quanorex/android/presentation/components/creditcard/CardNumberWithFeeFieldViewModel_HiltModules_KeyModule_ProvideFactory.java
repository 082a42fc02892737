/*
 * Supplies the KeyModule flag as a Dagger Factory of Boolean. get and the static provide both
 * delegate to KeyModule.provide(), which returns true. create always returns a single instance
 * kept in a nested holder class.
 */
package com.quanorex.android.presentation.components.creditcard;

import dagger.internal.Factory;

public final class CardNumberWithFeeFieldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardNumberWithFeeFieldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardNumberWithFeeFieldViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once by the JVM on first use of InstanceHolder, with thread-safe class
     * initialisation.
     */
    static final CardNumberWithFeeFieldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardNumberWithFeeFieldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
