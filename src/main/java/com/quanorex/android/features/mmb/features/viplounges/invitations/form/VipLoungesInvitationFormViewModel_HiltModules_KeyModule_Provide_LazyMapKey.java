/*
 * Gives KeyModule's entry the same fully qualified name key as the BindsModule entry;
 * keepFieldType keeps the class referenced.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form;

public final class VipLoungesInvitationFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VipLoungesInvitationFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormViewModel";
}
