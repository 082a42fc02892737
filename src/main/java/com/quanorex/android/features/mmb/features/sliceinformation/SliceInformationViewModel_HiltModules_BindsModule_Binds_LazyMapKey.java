/*
 * Holds the view model's full class name as a string for the lazy map key of BindsModule.binds,
 * and a typed field that keeps the class referenced.
 */
package com.quanorex.android.features.mmb.features.sliceinformation;

public final class SliceInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SliceInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.sliceinformation.SliceInformationViewModel";
}
