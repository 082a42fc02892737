/*
 * String map key for the BindsModule entry, with a field of the view model type that keeps the
 * class referenced.
 */
package com.quanorex.android.features.booking.features.pricecalendar;

public final class PriceCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.booking.features.pricecalendar.PriceCalendarViewModel";

  static PriceCalendarViewModel keepFieldType;
}
