/*
 * Names UpgradingBidsViewModel as a string key for the KeyModule entry; the typed static field
 * ties the class to it.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids;

public final class UpgradingBidsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.ancillaries.screen.upgradebids.UpgradingBidsViewModel";

  static UpgradingBidsViewModel keepFieldType;
}
