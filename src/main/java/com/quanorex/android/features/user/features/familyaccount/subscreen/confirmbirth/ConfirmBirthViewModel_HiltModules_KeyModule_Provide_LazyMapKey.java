/*
 * Class-name key for the KeyModule key-set entry. The typed field keeps the view model class
 * referenced.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth;

public final class ConfirmBirthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConfirmBirthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth.ConfirmBirthViewModel";
}
