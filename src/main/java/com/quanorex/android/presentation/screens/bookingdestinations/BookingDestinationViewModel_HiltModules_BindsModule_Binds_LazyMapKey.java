/*
 * Gives the string form of the class key for the BindsModule map entry of
 * BookingDestinationViewModel.
 */
package com.quanorex.android.presentation.screens.bookingdestinations;

public final class BookingDestinationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BookingDestinationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.bookingdestinations.BookingDestinationViewModel";
}
