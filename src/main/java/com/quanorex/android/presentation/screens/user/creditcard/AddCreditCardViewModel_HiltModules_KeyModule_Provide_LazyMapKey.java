/*
 * Holds the class name used as the lazy key for the KeyModule flag. It must stay equal to the
 * BindsModule key so that both maps name one view model.
 */
package com.quanorex.android.presentation.screens.user.creditcard;

public final class AddCreditCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName  =
      "com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel";

  static  AddCreditCardViewModel keepFieldType;
}
