/*
 * Exposes the KeyModule entry as a Factory of Boolean. get and provide both delegate to
 * KeyModule.provide, which returns true. create returns one shared instance from a holder class
 * that the JVM initialises on first access.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation;

import dagger.internal.Factory;

public final class SendInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendInvitationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SendInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
