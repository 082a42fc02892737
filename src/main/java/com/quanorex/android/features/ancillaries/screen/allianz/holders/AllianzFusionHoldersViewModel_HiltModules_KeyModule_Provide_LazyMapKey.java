/*
 * Gives the KeyModule key-set binding its string key, the view model's full class name, the same
 * string used for the BindsModule binding.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders;

public final class AllianzFusionHoldersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AllianzFusionHoldersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHoldersViewModel";
}
