/*
 * Gives the BindsModule map binding its string key, the view model's full class name, with a
 * static field of that type tying name and class together.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders;

public final class AllianzFusionHoldersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AllianzFusionHoldersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHoldersViewModel";
}
