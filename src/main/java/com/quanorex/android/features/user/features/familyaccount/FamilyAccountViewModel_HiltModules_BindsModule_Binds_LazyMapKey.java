/*
 * Gives the BindsModule map entry its string key, FamilyAccountViewModel's fully qualified name,
 * plus a null typed field.
 */
package com.quanorex.android.features.user.features.familyaccount;

public final class FamilyAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.familyaccount.FamilyAccountViewModel";

  static FamilyAccountViewModel keepFieldType = null;
}
