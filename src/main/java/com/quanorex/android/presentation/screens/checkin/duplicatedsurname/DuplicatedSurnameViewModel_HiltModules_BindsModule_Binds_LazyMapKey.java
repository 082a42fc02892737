/*
 * Holds DuplicatedSurnameViewModel's fully qualified name as a string map key, and names that type
 * in a static field.
 */
package com.quanorex.android.presentation.screens.checkin.duplicatedsurname;

public final class DuplicatedSurnameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DuplicatedSurnameViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.checkin.duplicatedsurname.DuplicatedSurnameViewModel";
}
