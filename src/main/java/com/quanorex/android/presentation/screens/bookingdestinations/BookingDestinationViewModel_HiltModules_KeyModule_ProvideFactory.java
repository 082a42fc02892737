/*
 * Dagger factory for KeyModule's boolean. get() and provide() delegate to KeyModule.provide(), and
 * create() always returns the single instance from a holder class that is initialised on first
 * use.
 */
package com.quanorex.android.presentation.screens.bookingdestinations;

import dagger.internal.Factory;

public final class BookingDestinationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingDestinationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingDestinationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookingDestinationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingDestinationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
