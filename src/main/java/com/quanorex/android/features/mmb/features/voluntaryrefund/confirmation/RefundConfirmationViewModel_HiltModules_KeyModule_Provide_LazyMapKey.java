/*
 * Holds the class-name string used as the lazy map key for the KeyModule key-set entry of
 * RefundConfirmationViewModel.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation;

public final class RefundConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.voluntaryrefund.confirmation.RefundConfirmationViewModel";

  static RefundConfirmationViewModel keepFieldType;
}
