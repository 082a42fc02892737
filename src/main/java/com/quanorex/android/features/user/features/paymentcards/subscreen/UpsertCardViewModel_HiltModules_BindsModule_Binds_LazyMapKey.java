/*
 * Holds the fully qualified name of UpsertCardViewModel, matching the lazy class key on
 * BindsModule.binds.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen;

public final class UpsertCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpsertCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.paymentcards.subscreen.UpsertCardViewModel";
}
