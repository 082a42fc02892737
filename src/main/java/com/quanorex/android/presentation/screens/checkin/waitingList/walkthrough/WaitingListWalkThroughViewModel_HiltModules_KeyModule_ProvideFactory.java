/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; create() returns one shared instance
 * held in a nested class, which is built on first use.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

import dagger.internal.Factory;

public final class WaitingListWalkThroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true that provide() returns.
    return provide();
  }

  public static WaitingListWalkThroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaitingListWalkThroughViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WaitingListWalkThroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaitingListWalkThroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
