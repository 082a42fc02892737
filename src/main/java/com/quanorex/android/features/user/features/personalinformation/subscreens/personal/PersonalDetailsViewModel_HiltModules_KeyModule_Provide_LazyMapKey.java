/*
 * Supplies the key module entry's lazy map key as a class-name string, while the typed field keeps
 * the view model class referenced.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal;

public final class PersonalDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PersonalDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsViewModel";
}
