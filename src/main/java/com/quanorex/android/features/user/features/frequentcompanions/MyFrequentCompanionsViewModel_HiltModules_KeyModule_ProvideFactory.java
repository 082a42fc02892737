/*
 * Wraps the KeyModule entry as a Factory of Boolean. get and provide both forward to
 * KeyModule.provide, which returns true. create hands out one shared instance from a holder class
 * that the JVM initialises on first use.
 */
package com.quanorex.android.features.user.features.frequentcompanions;

import dagger.internal.Factory;

public final class MyFrequentCompanionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyFrequentCompanionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyFrequentCompanionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyFrequentCompanionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFrequentCompanionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
