/*
 * Holds the fully qualified name of UserCardListViewModel, matching the lazy class key on
 * BindsModule.binds.
 */
package com.quanorex.android.features.user.features.paymentcards;

public final class UserCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserCardListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.paymentcards.UserCardListViewModel";
}
