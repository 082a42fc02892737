/*
 * Holds the confirmation view model's full class name as the string key for the BindsModule map
 * entry, beside an unassigned static field of that type.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.registerconfirmation.IberiaPlusSuccessfulRegisterViewModel";

  static IberiaPlusSuccessfulRegisterViewModel keepFieldType;
}
