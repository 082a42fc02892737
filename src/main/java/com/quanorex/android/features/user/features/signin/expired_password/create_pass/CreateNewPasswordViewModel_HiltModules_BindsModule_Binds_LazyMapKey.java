/*
 * Supplies the binds module's lazy map key as a string equal to CreateNewPasswordViewModel's fully
 * qualified name, beside a static field of that type.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass;

public final class CreateNewPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static
  CreateNewPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.signin.expired_password.create_pass.CreateNewPasswordViewModel";
}
