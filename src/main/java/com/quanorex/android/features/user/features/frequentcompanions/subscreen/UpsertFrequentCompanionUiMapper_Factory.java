/*
 * Supplies UpsertFrequentCompanionUiMapper objects, which need no dependencies; each get returns a
 * new mapper built by newInstance.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

import dagger.internal.Factory;

public final class UpsertFrequentCompanionUiMapper_Factory implements Factory<UpsertFrequentCompanionUiMapper> {
  @Override
  public UpsertFrequentCompanionUiMapper get() {
    return newInstance();
  }

  public static UpsertFrequentCompanionUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpsertFrequentCompanionUiMapper newInstance() {
    return new UpsertFrequentCompanionUiMapper();
  }

  /**
   * Holder idiom: the JVM creates the single shared factory on first access through create, with
   * no explicit locking.
   */
  private static final class InstanceHolder {
    static final UpsertFrequentCompanionUiMapper_Factory INSTANCE = new UpsertFrequentCompanionUiMapper_Factory();
  }
}
