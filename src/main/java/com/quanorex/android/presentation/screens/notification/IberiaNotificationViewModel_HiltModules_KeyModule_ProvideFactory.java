/*
 * Exposes KeyModule's true value as a Boolean factory through get() and the static provide().
 * create() returns one shared instance.
 */
package com.quanorex.android.presentation.screens.notification;

import dagger.internal.Factory;

public final class IberiaNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IberiaNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the instance is created once, lazily and
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IberiaNotificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IberiaNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IberiaNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
