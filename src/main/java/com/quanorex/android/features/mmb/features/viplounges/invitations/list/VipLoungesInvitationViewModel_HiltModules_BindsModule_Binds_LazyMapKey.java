/*
 * Stores VipLoungesInvitationViewModel's fully qualified name as BindsModule's lazy class key;
 * keepFieldType keeps the class referenced.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list;

public final class VipLoungesInvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VipLoungesInvitationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.features.mmb.features.viplounges.invitations.list.VipLoungesInvitationViewModel";
}
