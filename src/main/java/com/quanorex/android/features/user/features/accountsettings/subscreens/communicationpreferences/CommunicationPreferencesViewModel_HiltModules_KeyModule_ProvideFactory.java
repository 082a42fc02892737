/*
 * Provides the Boolean true from KeyModule.provide for CommunicationPreferencesViewModel's key-set
 * entry, boxing it in get(). create() hands out one shared, stateless instance held in
 * InstanceHolder, which the JVM initializes only on first access.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences;

import dagger.internal.Factory;

public final class CommunicationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommunicationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommunicationPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommunicationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunicationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
