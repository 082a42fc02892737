/*
 * Holds the class-name string that keys the KeyModule key-set entry, with a typed field that keeps
 * the view model class referenced.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation;

public final class AcceptInvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AcceptInvitationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation.AcceptInvitationViewModel";
}
