/*
 * Supplies KeyModule's key-set entry for VipLoungesInvitationFormViewModel as a Factory<Boolean>.
 * get() delegates through provide() to KeyModule.provide(), so it always yields true.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form;

import dagger.internal.Factory;

public final class VipLoungesInvitationFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VipLoungesInvitationFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance, created on the first use of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VipLoungesInvitationFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VipLoungesInvitationFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipLoungesInvitationFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
