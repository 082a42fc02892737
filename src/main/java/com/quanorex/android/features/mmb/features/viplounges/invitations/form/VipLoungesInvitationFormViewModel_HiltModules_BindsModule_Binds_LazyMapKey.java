/*
 * Stores VipLoungesInvitationFormViewModel's fully qualified name as BindsModule's lazy class key;
 * keepFieldType keeps the class referenced.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form;

public final class VipLoungesInvitationFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VipLoungesInvitationFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormViewModel";
}
