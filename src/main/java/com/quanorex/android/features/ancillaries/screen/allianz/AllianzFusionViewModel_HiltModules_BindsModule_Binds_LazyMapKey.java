/*
 * Holds the string form of the AllianzFusionViewModel class key used by BindsModule's
 * @LazyClassKey. It must match the class's full name.
 */
package com.quanorex.android.features.ancillaries.screen.allianz;

public final class AllianzFusionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.allianz.AllianzFusionViewModel";

  @SuppressWarnings("unused")
  static AllianzFusionViewModel keepFieldType;
}
