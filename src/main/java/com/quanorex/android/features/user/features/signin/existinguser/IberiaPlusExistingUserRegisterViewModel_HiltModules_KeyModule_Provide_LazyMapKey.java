/*
 * Supplies the key module's lazy map key as a string equal to
 * IberiaPlusExistingUserRegisterViewModel's fully qualified name, beside a static field of that
 * type.
 */
package com.quanorex.android.features.user.features.signin.existinguser;

public final class IberiaPlusExistingUserRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static
  IberiaPlusExistingUserRegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.existinguser.IberiaPlusExistingUserRegisterViewModel";
}
