/*
 * Holds the class name used as the lazy key for the KeyModule flag entry. It must equal the
 * BindsModule key so that both maps refer to the same view model.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned;

public final class DocumentScannedInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName  =
      "com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocumentScannedInfoViewModel";

  static  DocumentScannedInfoViewModel keepFieldType;
}
