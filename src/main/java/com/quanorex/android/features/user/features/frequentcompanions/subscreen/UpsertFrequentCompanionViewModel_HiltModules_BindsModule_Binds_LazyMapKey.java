/*
 * Supplies the view model's class name as the string key of the BindsModule map entry;
 * keepFieldType keeps that class referenced.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

public final class UpsertFrequentCompanionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpsertFrequentCompanionViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionViewModel";
}
