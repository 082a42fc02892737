/*
 * Holds the confirmation view model's full class name as the string key for the KeyModule map
 * entry, beside an unassigned static field typed as that view model.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.registerconfirmation.IberiaPlusSuccessfulRegisterViewModel";

  static IberiaPlusSuccessfulRegisterViewModel keepFieldType;
}
