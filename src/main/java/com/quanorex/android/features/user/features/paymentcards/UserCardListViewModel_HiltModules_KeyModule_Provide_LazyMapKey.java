package com.quanorex.android.features.user.features.paymentcards;

/**
 * Holds the fully qualified name of UserCardListViewModel, matching the lazy class key on
 * KeyModule.provide.
 */
public final class UserCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserCardListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.paymentcards.UserCardListViewModel";
}
