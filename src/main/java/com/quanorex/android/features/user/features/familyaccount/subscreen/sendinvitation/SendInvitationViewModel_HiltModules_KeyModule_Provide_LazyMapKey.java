/*
 * Names the view model by its full class name, used as the string key of the key set entry, while
 * keepFieldType keeps that class referenced.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation;

public final class SendInvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SendInvitationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationViewModel";
}
