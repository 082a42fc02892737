/*
 * Holds the fully qualified name of CommunicationPreferencesViewModel, the class used as the lazy
 * class key in BindsModule.binds.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences;

public final class CommunicationPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommunicationPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences.CommunicationPreferencesViewModel";
}
