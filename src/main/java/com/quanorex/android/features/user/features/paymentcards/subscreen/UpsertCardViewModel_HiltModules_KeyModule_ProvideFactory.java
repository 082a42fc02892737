/*
 * Exposes the true value contributed by UpsertCardViewModel_HiltModules.KeyModule through a Dagger
 * Factory of Boolean.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen;

import dagger.internal.Factory;

public final class UpsertCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpsertCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. InstanceHolder builds it when that class is first
    // initialized, and the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpsertCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UpsertCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsertCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
