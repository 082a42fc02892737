/*
 * Factory for KeyModule's marker value. get and the static provide both delegate to
 * KeyModule.provide, so each returns true.
 */
package com.quanorex.android.features.booking.features.pricecalendar;

import dagger.internal.Factory;

public final class PriceCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PriceCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first initialized, which the JVM
    // does once on the first use of create.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PriceCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PriceCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
