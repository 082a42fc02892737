/*
 * Exposes the KeyModule flag as a Dagger Factory of Boolean. get and the static provide both
 * return KeyModule.provide(), which is always true. create returns one shared instance held in a
 * nested holder class.
 */
package com.quanorex.android.presentation.components.creditcard;

import dagger.internal.Factory;

public final class CardNumberFieldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardNumberFieldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardNumberFieldViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance once, on first access to InstanceHolder, and that
     * initialisation is thread-safe.
     */
    static final CardNumberFieldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardNumberFieldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
