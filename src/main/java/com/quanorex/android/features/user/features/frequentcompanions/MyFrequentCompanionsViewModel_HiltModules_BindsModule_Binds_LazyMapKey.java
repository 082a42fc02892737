/*
 * Holds the view model's full class name as the string key of its binding map entry, and
 * keepFieldType keeps that class referenced.
 */
package com.quanorex.android.features.user.features.frequentcompanions;

public final class MyFrequentCompanionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyFrequentCompanionsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.frequentcompanions.MyFrequentCompanionsViewModel";
}
