/*
 * Names the class key, as a string, for the BindsModule map entry of UpsellingViewModel.
 */
package com.quanorex.android.presentation.screens.booking.upselling;

public final class UpsellingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpsellingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.booking.upselling.UpsellingViewModel";
}
