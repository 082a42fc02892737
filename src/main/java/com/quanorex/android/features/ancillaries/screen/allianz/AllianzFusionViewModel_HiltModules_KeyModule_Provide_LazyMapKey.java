/*
 * String key for KeyModule's @LazyClassKey entry, matching the BindsModule key so that both point
 * at AllianzFusionViewModel. The keepFieldType field ties the name to the class.
 */
package com.quanorex.android.features.ancillaries.screen.allianz;

public final class AllianzFusionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.allianz.AllianzFusionViewModel";

  @SuppressWarnings("unused")
  static AllianzFusionViewModel keepFieldType;
}
