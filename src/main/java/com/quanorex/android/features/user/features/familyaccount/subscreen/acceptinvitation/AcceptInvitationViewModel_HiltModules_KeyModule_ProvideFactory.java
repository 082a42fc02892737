/*
 * Supplies the constant true that KeyModule contributes to the key set, through one shared factory
 * instance.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation;

import dagger.internal.Factory;

public final class AcceptInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcceptInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcceptInvitationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so the single instance is created lazily and
   * thread-safely on the first create call.
   */
  private static final class InstanceHolder {
    static final AcceptInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcceptInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
